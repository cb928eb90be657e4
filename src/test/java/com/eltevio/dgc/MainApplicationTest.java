package com.eltevio.dgc;

import static com.eltevio.network.BackEndRule.form;
import static com.eltevio.network.BackEndRule.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.network.BackEndRule;
import com.eltevio.server.BackEndServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J0: the app starts under Robolectric and its first call reaches the back end. This class is also
 * the app's start command (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Rule
    public BackEndRule backEnd = new BackEndRule();

    @Test
    public void startsAndCallsTheBackEnd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());

        ResultApi reply = MainApplication.getInstance().getNetworkApi()
                .checkRegistered("13800000000", "kind").toBlocking().first();

        assertTrue(reply.isRet());
        assertEquals("c/is_registed", reply.getMsg());
        BackEndServer.Received request = backEnd.last();
        assertEquals("POST", request.method);
        assertEquals("http://api.example/zhuanqianzhijia", request.url.substring(0, request.url.indexOf('?')));
        assertEquals("c/is_registed", query(request, "action"));
        assertEquals("13800000000", form(request, "phone"));
        assertEquals("kind", form(request, "app_kind"));
    }
}
