/*
 * Tests how requests from the started app are changed and observed on their way out. Covered are
 * the query fields and User-Agent header added from AppSettings, caching of repeated GETs on WiFi
 * only, switching the path to a stored api_path, background failure reports in the log, and
 * ForbiddenEvent posts. CallTestBase gives each test a fresh application with empty preferences
 * and a fresh server. This instance subscribes to EventBus only in the test that needs events.
 */
package com.eltevio.network;

import static com.eltevio.network.BackEndRule.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.event.ForbiddenEvent;
import com.eltevio.dgc.util.settings.AppSettings;
import com.eltevio.server.BackEndServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class NetWorkInterceptorTest extends CallTestBase {
    /**
     * Collects the action of every ForbiddenEvent received while this instance is registered, in
     * the order they arrive.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onForbidden(ForbiddenEvent event) {
        events.add(event.getAction());
    }

    /**
     * The default EventBus outlives each test, so the instance is unregistered here to leave no
     * old subscriber behind. The isRegistered check skips tests that never registered.
     */
    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Makes Robolectric report a connected WiFi network as the active one, so NetworkUtil.isWifi
     * returns true. Tests that skip this run on Robolectric's default network, which counts as not
     * WiFi.
     */
    private static void useWifi() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void addsSessionAndDeviceFieldsAndAgent() {
        // Every value is stored before the call so the request can pick it up. The test then
        // expects each one under its request key, for example ibg_version 7 arriving as s_ibg_ver
        // "7" and uid "u1" as s_udid.
        AppSettings settings = AppSettings.getInstance();
        settings.putString("uid", "u1");
        settings.putString("secret_key", "sk");
        settings.putString("session_id", "sess");
        settings.putString("ibg_kind", "kind");
        settings.putInt("ibg_version", 7);
        settings.setNetStatus("WIFI");
        settings.putString("gps_lat", "30.5");
        settings.putString("gps_lng", "114.3");
        settings.putString("address", "home");

        // toBlocking().first() waits for the reply, so backEnd.last() below is this request.
        networkApi().getAppLinkList("app").toBlocking().first();

        BackEndServer.Received request = backEnd.last();
        assertEquals("app", query(request, "app_kind"));
        assertEquals("sk", query(request, "secret_key"));
        assertEquals("sess", query(request, "s_id"));
        assertEquals("u1", query(request, "s_udid"));
        assertEquals("kind", query(request, "s_ibg_kind"));
        assertEquals("7", query(request, "s_ibg_ver"));
        assertEquals("WIFI", query(request, "s_net_status"));
        assertEquals("30.5", query(request, "gps_lat"));
        assertEquals("home", query(request, "addr"));
        assertEquals("114.3", query(request, "gps_lng"));
        // Neither s_client nor origin_kind was stored in settings, so both are expected to have
        // fixed values; s_client matches Constants.XQ_INNER_VER.
        assertEquals("1.0", query(request, "s_client"));
        assertEquals("ibuger_zhuanqianzhijia", query(request, "origin_kind"));
        assertEquals("Sample-Agent", request.headers.getFirst("User-Agent"));
    }

    @Test
    public void onWifiARepeatedGetIsAnsweredFromTheCache() {
        // With WiFi active, the test expects the second identical GET to be answered from the HTTP
        // cache, so the server sees only one request.
        useWifi();
        networkApi().getAppLinkList("app").toBlocking().first();
        networkApi().getAppLinkList("app").toBlocking().first();
        assertEquals(1, backEnd.received().size());
    }

    @Test
    public void onMobileARepeatedGetReachesTheServer() {
        // These are the same two calls without useWifi, and both reach the server. Caching
        // therefore depends on the network type, not on the request.
        networkApi().getAppLinkList("app").toBlocking().first();
        networkApi().getAppLinkList("app").toBlocking().first();
        assertEquals(2, backEnd.received().size());
    }

    @Test
    public void switchesTheApiPathOnlyWhenNeedChangeIsOn() {
        // A stored api_path alone is not enough; the switch also needs the need_change flag. That
        // flag is written straight into the same default preferences, because AppSettings has no
        // boolean setter, and commit makes the write synchronous.
        AppSettings.getInstance().putString("api_path", "newapi");
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance()).edit().putBoolean("need_change", true).commit();
        networkApi().getAppLinkList("app").toBlocking().first();
        // Only the path after the host changes; the action stays the first query field.
        assertTrue(backEnd.last().url, backEnd.last().url.startsWith("http://api.example/newapi?action=app/app_link_list&"));

        // Turning the flag off brings back the base path, even though api_path is still stored.
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance()).edit().putBoolean("need_change", false).commit();
        networkApi().getAppLinkList("app").toBlocking().first();
        assertTrue(backEnd.last().url, backEnd.last().url.startsWith("http://api.example/zhuanqianzhijia?action=app/app_link_list&"));
    }

    /**
     * Polls the Robolectric log up to 100 times, 50 ms apart, which is about five seconds, and
     * returns the first NetMonitorReporter line. Polling is needed because the report is written
     * on a background worker after the caller already has its error.
     */
    private static String awaitReport() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg.startsWith("NetMonitorReporter")) {
                    return item.msg;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no report was written");
    }

    @Test
    public void reportsAFailedCallInTheBackground() throws Exception {
        try {
            // A missing audio id makes the server answer 404, and Retrofit's RxJava adapter hands
            // that to the caller as an HttpException.
            apiService().getAudio("missing").toBlocking().first();
            fail("a 404 must reach the caller as an error");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
        String report = awaitReport();
        assertTrue(report, report.contains(" action=sns/get_audio "));
        assertTrue(report, report.contains(" code=404 "));
        assertTrue(report, report.contains(" loginName=UnLogin In "));
        assertTrue(report, report.contains(" foreignIp=127.0.0.1 "));
        assertTrue(report, report.contains(" carrier=Unknown Type"));
    }

    @Test
    public void reportUsesTheLoginNameAndTheStoredIp() throws Exception {
        // A stored login name replaces the fallback. With last_net_status set to 1 and a
        // current_ip stored, the report must use that stored IP.
        AppSettings.getInstance().putString("login_name", "alice");
        AppSettings.getInstance().putInt("last_net_status", 1);
        AppSettings.getInstance().putString("current_ip", "stored-ip");
        try {
            networkApi().downloadFile("files/missing").toBlocking().first();
            fail("a 404 must reach the caller as an error");
        } catch (HttpException expected) {
        }
        String report = awaitReport();
        assertTrue(report, report.contains(" loginName=alice "));
        assertTrue(report, report.contains(" foreignIp=stored-ip "));
        // No request whose URL contains "ic.asp" may have been made, so the stored IP is taken as
        // it is instead of through such a request.
        for (BackEndServer.Received request : backEnd.received()) {
            assertTrue(request.url, !request.url.contains("ic.asp"));
        }
    }

    @Test
    public void postsForbiddenEventOnlyForACallWithAnAction() throws Exception {
        // The instance registers only in this test, so successful calls in other tests are not
        // recorded.
        EventBus.getDefault().register(this);
        // The two bytes give downloadFile a file to return, so the second call succeeds.
        Files.write(new File(backEnd.folder(), "a.txt").toPath(), new byte[]{1, 2});

        networkApi().getAppLinkList("app").toBlocking().first();
        // The streamed body is closed at once so its connection is released. This download carries
        // no action, and the test expects it to post no event.
        networkApi().downloadFile("files/a.txt").toBlocking().first().close();

        // Exactly one event is expected, for the call that carried an action.
        assertEquals(List.of("app/app_link_list"), events);
    }
}
