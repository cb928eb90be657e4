/*
 * Stand-in for the back-end server, which can't be had here. It listens on 127.0.0.1 and is
 * reached as an HTTP proxy (http.proxyHost / http.proxyPort), so every address the app calls comes
 * to it. It keeps each request it receives and answers:
 * - GET /ic.asp (the IP page): the caller's address between [ and ];
 * - a path under /files/, or the action sns/get_audio (the file named by its id): that file's bytes
 *   from the folder it is given, 404 when there is none;
 * - any other request: 200 with {"ret": true, "msg": the action, else the path}.
 */
package com.eltevio.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackEndServer {

    /** One request as the server received it. */
    public static final class Received {
        public final String method;
        public final String url;
        public final Headers headers;
        public final byte[] body;

        Received(String method, String url, Headers headers, byte[] body) {
            this.method = method;
            this.url = url;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final File folder;
    private final List<Received> received = new CopyOnWriteArrayList<>();

    public BackEndServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<Received> getReceived() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        URI uri = exchange.getRequestURI();
        received.add(new Received(exchange.getRequestMethod(), uri.toString(), exchange.getRequestHeaders(), body));
        String path = uri.getPath();
        String action = param(uri.getRawQuery(), "action");
        if (path.equals("/ic.asp")) {
            reply(exchange, 200, ("[" + exchange.getRemoteAddress().getAddress().getHostAddress() + "]").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/")) {
            replyFile(exchange, path.substring("/files/".length()));
        } else if ("sns/get_audio".equals(action)) {
            replyFile(exchange, param(new String(body, StandardCharsets.UTF_8), "id"));
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("ret", true);
            json.addProperty("msg", action != null ? action : path);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            reply(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void replyFile(HttpExchange exchange, String name) throws IOException {
        File file = name == null ? null : new File(folder, name);
        if (file != null && file.isFile()) {
            reply(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            reply(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The decoded value of name in a query string or form body, or null. */
    private static String param(String encoded, String name) {
        if (encoded == null) {
            return null;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, StandardCharsets.UTF_8).equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
