/*
 * Checks that each network call sends the expected request. Every test invokes one API method,
 * waits for its reply and passes that reply to assertCall with the expected HTTP method, the
 * action and name/value pairs of fields. The requests land on the BackEndServer that the base
 * class keeps as backEnd, which answers every ordinary call with ret true and the action as msg.
 * Calls aimed at a full address rather than an action go through assertPosted instead, which reads
 * the last recorded request itself and compares the reply's msg with the path of that address.
 */
package com.eltevio.network;

import static com.eltevio.network.BackEndRule.form;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.server.BackEndServer;

import org.junit.Test;

/**
 * Calls for account, profile, friends, chat, groups, feeds, app settings, community, soul
 * download, posts to a caller's address and currency info.
 */
public class UserAndAppCallsTest extends CallTestBase {

    @Test
    public void account() {
        // toBlocking().first() waits for the first reply the call emits, so the request has
        // already reached the server when assertCall inspects it; every test uses the same
        // pattern.
        assertCall(networkApi().resetUserPassword("13800000000", "1", "newpw", "app", "9999").toBlocking().first(), "POST", "c/reback_user_pwd",
                "phone", "13800000000", "is_self", "1", "new_pwd", "newpw", "app_kind", "app", "sms_code", "9999");
        assertCall(networkApi().getUdidSession("ud1", "md5").toBlocking().first(), "GET", "comm/get_udid_session",
                "udid", "ud1", "safe_md5", "md5");
    }

    @Test
    public void profile() {
        assertCall(networkApi().getUserInfo("pu1", "1").toBlocking().first(), "GET", "c/get_user_info",
                "phone_uid", "pu1", "all_info", "1");
        assertCall(networkApi().saveTxImgId("u1", "img1").toBlocking().first(), "POST", "sns/save_tx_imgid",
                "uid", "u1", "img_id", "img1");
    }

    @Test
    public void friends() {
        assertCall(networkApi().makeFriendRequest("u1", "u2", 1).toBlocking().first(), "POST", "sns/make_friend_req",
                "uid", "u1", "to_uid", "u2", "flag", 1);
        assertCall(networkApi().getGoodFriends("u1", 10, 20).toBlocking().first(), "GET", "sns/good_friends",
                "uid", "u1", "begin", 10, "len", 20);
    }

    @Test
    public void chat() {
        assertCall(networkApi().sendChatMsg("u1", "u2", "hi", "x1", 12L, "txt", "114.3", "30.5", "home").toBlocking().first(), "POST", "sns/send_msg",
                "uid", "u1", "to_uid", "u2", "msg", "hi", "xid", "x1", "xlen", 12, "xkind", "txt", "gps_lng", "114.3", "gps_lat", "30.5", "addr", "home");
        assertCall(networkApi().getImHost("key1", "app", "u1").toBlocking().first(), "POST", "app/get_im_host",
                "key", "key1", "app_kind", "app", "uid", "u1");
    }

    @Test
    public void groups() {
        // The returned Received is kept so the next line can check the form for a field beyond the
        // listed pairs.
        BackEndServer.Received request = assertCall(networkApi().sendGroupMsg("app", "u1", "ann", "tx1", "k1", "hi", null, null, null, "home").toBlocking().first(),
                "POST", "sns/send_group_msg", "app_kind", "app", "uid", "u1", "user_name", "ann", "tx_id", "tx1", "kind_id", "k1", "msg", "hi", "addr", "home");
        // xlen is not among the expected pairs, and this check confirms that, with the null
        // arguments passed above, no xlen field reached the server at all.
        assertNull(form(request, "xlen"));
        assertCall(networkApi().joinGroup("u1", "app", "k1").toBlocking().first(), "POST", "sns/join_group",
                "uid", "u1", "app_kind", "app", "kind_id", "k1");
    }

    @Test
    public void feedsAndNotices() {
        assertCall(networkApi().getUserFeedsMe("u1", 2, 30).toBlocking().first(), "GET", "c/user_feeds_me",
                "uid", "u1", "begin", 2, "plen", 30);
        assertCall(networkApi().getSystemInfoList("u1", "app", 4, 40).toBlocking().first(), "GET", "sys_info/user_sys_info_list",
                "uid", "u1", "app_kind", "app", "begin", 4, "plen", 40);
    }

    @Test
    public void appSettingsAndAdministration() {
        assertCall(networkApi().shutUpAppUser("app", "au1", "u1", "ann", 3600L, "quiet").toBlocking().first(), "POST", "app/app_user_shutup",
                "app_kind", "app", "app_uid", "au1", "uid", "u1", "user_name", "ann", "disable_time", 3600, "msg", "quiet");
        assertCall(networkApi().getAppSettingByKey("app", "theme").toBlocking().first(), "GET", "app/get_app_setting_key",
                "app_kind", "app", "setting_key", "theme");
    }

    @Test
    public void appSearchAndCommunity() {
        assertCall(networkApi().searchAppCommunity("app", "q", 0, 10).toBlocking().first(), "POST", "app/app_shequn_search",
                "app_kind", "app", "search", "q", "begin", 0, "plen", 10);
        assertCall(networkApi().getCommunityPage("app").toBlocking().first(), "GET", "app/app_shequn_page", "app_kind", "app");
    }

    @Test
    public void soulDownload() {
        assertCall(networkApi().changeClosedStatus("u1", "app", 1).toBlocking().first(), "GET", "souldownload/change_closed_status",
                "uid", "u1", "d_app_kind", "app", "is_closed", 1);
        assertCall(networkApi().searchDownloadApps("game", 0, 15).toBlocking().first(), "GET", "souldownload/search_app",
                "search_key", "game", "begin", 0, "len", 15);
    }

    /**
     * Handles calls to a full address that carry no action parameter; the server then answers with
     * the request path as msg, so the reply itself shows which address was hit.
     */
    private void assertPosted(ResultApi reply, String url, String key, String value) {
        assertTrue(reply.isRet());
        BackEndServer.Received request = backEnd.last();
        assertEquals("POST", request.method);
        // The address must be followed by a query string; the assertion message shows the actual
        // URL when it is not.
        assertTrue(request.url, request.url.startsWith(url + "?"));
        assertEquals(url.substring(url.indexOf('/', "http://".length())), reply.getMsg());
        // Only one form field is checked here, so a caller that needs more reads them from
        // backEnd.last() itself.
        assertEquals(value, form(request, key));
    }

    @Test
    public void postToACallersAddress() {
        assertPosted(networkApi().postToUrl("http://caller.example/tips", "2").toBlocking().first(), "http://caller.example/tips", "ver", "2");
        assertPosted(networkApi().postDataToUrl("http://caller.example/data", "d1").toBlocking().first(), "http://caller.example/data", "data", "d1");
    }

    @Test
    public void currencyInfo() {
        // This call is given no address by its caller; it must go to the fixed currency address,
        // whose path /currency/currency_info comes back as msg.
        assertPosted(networkApi().getCurrencyInfo("app", "usd").toBlocking().first(), "http://cf.api.example/currency/currency_info", "currency_type", "usd");
        // assertPosted checks a single field, so the second field is read from the same last
        // request.
        assertEquals("app", form(backEnd.last(), "app_kind"));
    }
}
