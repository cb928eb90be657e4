/*
 * Checks under Robolectric that the started application registers itself as the instance, and that
 * a call through its NetworkApi reaches the local server with the expected method, action and form
 * fields.
 */
package com.eltevio.dgc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eltevio.network.CallTestBase;
import com.eltevio.server.BackEndServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts under Robolectric and its first call reaches the back end. This class is also
 * the app's start command (see README).
 */
public class MainApplicationTest extends CallTestBase {

    @Test
    public void startsAndCallsTheBackEnd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());

        BackEndServer.Received request = assertCall(networkApi().checkRegistered("13800000000", "kind").toBlocking().first(),
                "POST", "c/is_registed", "phone", "13800000000", "app_kind", "kind");
        // With no api_path switch stored, the part of the URL before the query must be the
        // configured base URL.
        assertEquals("http://api.example/zhuanqianzhijia", request.url.substring(0, request.url.indexOf('?')));
    }
}
