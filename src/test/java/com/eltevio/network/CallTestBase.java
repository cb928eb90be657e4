/*
 * Base for call tests. Each test runs under Robolectric, so MainApplication.onCreate builds the
 * real clients, and BackEndRule gives each test a fresh server. Subclasses call through apiService
 * or networkApi and check the result with assertCall.
 */
package com.eltevio.network;

import static com.eltevio.network.BackEndRule.form;
import static com.eltevio.network.BackEndRule.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.server.BackEndServer;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Calls go through the interfaces that the started app hands out, to the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CallTestBase {
    @Rule
    public BackEndRule backEnd = new BackEndRule();

    /**
     * The application is looked up on every call because Robolectric creates a new application for
     * each test.
     */
    protected static ApiService apiService() {
        return MainApplication.getInstance().getApiService();
    }

    protected static NetworkApi networkApi() {
        return MainApplication.getInstance().getNetworkApi();
    }

    /**
     * Checks that the reply came back parsed for the action, and that the stand-in received the
     * action with each key and value (in the query for a GET, in the form body otherwise).
     */
    protected BackEndServer.Received assertCall(ResultApi reply, String method, String action, Object... keysAndValues) {
        // The server is expected to reply with ret true and to echo the action as msg. A mismatch
        // here means the reply did not come back parsed for this action.
        assertTrue(reply.isRet());
        assertEquals(action, reply.getMsg());
        BackEndServer.Received request = backEnd.last();
        assertEquals(method, request.method);
        assertEquals(action, query(request, "action"));
        // Keys and values are read in pairs, so a list with an odd length fails with an index
        // error on its last key. Values are compared as strings, so 20 and "20" match.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            String value = "GET".equals(method) ? query(request, key) : form(request, key);
            assertEquals(key, String.valueOf(keysAndValues[i + 1]), value);
        }
        return request;
    }
}
