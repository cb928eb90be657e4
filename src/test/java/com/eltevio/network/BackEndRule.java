/*
 * JUnit rule that starts a local server on a fresh temp folder before each test and stops it
 * after. It routes plain HTTP through that server by setting the JVM's proxy properties, so
 * requests to any host land there. The received, last, query and form helpers then read what the
 * server got.
 */
package com.eltevio.network;

import com.eltevio.server.BackEndServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * Starts the back-end stand-in and points the JVM's proxy settings at it for one test.
 */
public class BackEndRule extends ExternalResource {
    private BackEndServer server;
    private File folder;

    @Override
    protected void before() throws IOException {
        folder = Files.createTempDirectory("backend").toFile();
        server = new BackEndServer(folder);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        // The proxy properties are cleared here so that later tests in the same JVM stop sending
        // requests to a server that has been stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** The folder whose files the stand-in serves. */
    public File folder() {
        return folder;
    }

    public List<BackEndServer.Received> received() {
        return server.getReceived();
    }

    public BackEndServer.Received last() {
        List<BackEndServer.Received> all = received();
        // When nothing has been received, size() - 1 is -1, so this throws an index exception.
        return all.get(all.size() - 1);
    }

    public static String query(BackEndServer.Received request, String key) {
        return HttpUrl.get(request.url).queryParameter(key);
    }

    /** A field of a form-encoded body. */
    public static String form(BackEndServer.Received request, String key) {
        // A form-encoded body has the same key=value&key=value layout as a query string, so
        // putting it after "?" on any host gives a URL that HttpUrl can parse and decode.
        return HttpUrl.get("http://form/?" + new String(request.body, StandardCharsets.UTF_8)).queryParameter(key);
    }
}
