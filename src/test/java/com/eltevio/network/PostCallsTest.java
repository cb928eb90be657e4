/*
 * Each test calls methods from both Retrofit interfaces and checks, through assertCall, the HTTP
 * method, action and fields that the local server received. The upload and download tests read raw
 * bodies instead, because multipart parts and file streams don't parse as form fields.
 */
package com.eltevio.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltevio.server.BackEndServer;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.exceptions.Exceptions;

/**
 * Calls for posts, replies, acts, sharing, channels, uploads and downloads.
 */
public class PostCallsTest extends CallTestBase {

    @Test
    public void publishAndManageOwnPosts() {
        // Arguments become fields by position, so swapping two String parameters would still
        // compile; naming each expected key catches that.
        assertCall(apiService().deletePost("p1", "u1").toBlocking().first(), "POST", "lbbs/del_post",
                "post_id", "p1", "uid", "u1");
        assertCall(apiService().movePost("p1", "k1", "app", "k2").toBlocking().first(), "POST", "lbbs/post_move",
                "post_id", "p1", "old_kind_id", "k1", "app_kind", "app", "new_kind_id", "k2");
    }

    @Test
    public void readPostsAndFeeds() {
        // Numbers and booleans are expected as their text forms in the GET query, for example
        // begin=3, plen=20 and need_flag=true.
        assertCall(apiService().getPayList("p1", 3, 20).toBlocking().first(), "GET", "lbbs/post_pay_list",
                "post_id", "p1", "begin", 3, "plen", 20);
        assertCall(networkApi().getBbsTagPosts("app", "k1", 4, 2, 30, true).toBlocking().first(), "GET", "lbbs/bbs_tag_post2",
                "app_kind", "app", "kind_id", "k1", "tag", 4, "begin", 2, "plen", 30, "need_flag", true);
    }

    @Test
    public void moderatePosts() {
        // cancelTopPost sends its fields in a POST body while getBbsAuthPosts sends them in a GET
        // query, so both places are checked together.
        assertCall(apiService().cancelTopPost("p1", "u1", 2).toBlocking().first(), "POST", "lbbs/top_post_cancel",
                "post_id", "p1", "uid", "u1", "type", 2);
        assertCall(networkApi().getBbsAuthPosts("u1", "app", "k1", 1, 20).toBlocking().first(), "GET", "lbbs/bbs_auth_posts",
                "uid", "u1", "app_kind", "app", "id", "k1", "begin", 1, "plen", 20);
    }

    @Test
    public void replies() {
        // listReplies sends its page size as len, not as plen the way the post list calls do.
        assertCall(apiService().listReplies("p1", 5, 15).toBlocking().first(), "GET", "lbbs/post_replys",
                "post_id", "p1", "begin", 5, "len", 15);
        assertCall(networkApi().replyToPost("p1", "hello", "u1", "114.3", "30.5", "home").toBlocking().first(), "POST", "lbbs/new_reply_plus",
                "post_id", "p1", "content", "hello", "uid", "u1", "gps_lng", "114.3", "gps_lat", "30.5", "addr", "home");
    }

    @Test
    public void actsAndPraise() {
        assertCall(apiService().deletePraise("s1", "u2", "u1", 3).toBlocking().first(), "POST", "lbbs/bbs_praise_del",
                "support_id", "s1", "be_praised_uid", "u2", "praise_uid", "u1", "praise_kind", 3);
        // act_kind is passed as a String while op, index and size are ints, yet all of them arrive
        // as text.
        assertCall(networkApi().getBbsActs("u1", 2, "7", 1, 10).toBlocking().first(), "GET", "lbbs/bbs_acts",
                "uid", "u1", "op", 2, "act_kind", "7", "index", 1, "size", 10);
    }

    @Test
    public void shareAndPushAPost() {
        assertCall(apiService().sharePostWap("app", "p1").toBlocking().first(), "POST", "post_wap/share_post",
                "app_kind", "app", "post_id", "p1");
        // pushImPost goes to im_push rather than lbbs, which covers actions under another prefix.
        assertCall(networkApi().pushImPost("p1", "subj", "body", "app", "u1", "u2").toBlocking().first(), "POST", "im_push/post_im_push",
                "post_id", "p1", "subject", "subj", "content", "body", "app_kind", "app", "uid", "u1", "to_uid", "u2");
    }

    @Test
    public void channels() {
        // del is given as the text "1" and arrives through the GET query.
        assertCall(apiService().followKind("u1", "k1", "1").toBlocking().first(), "GET", "lbbs/user_follow_kind",
                "uid", "u1", "kind_id", "k1", "del", "1");
        assertCall(networkApi().getNewClassList("list", "c1", 0, 25).toBlocking().first(), "GET", "lbbs/new_class_api",
                "op", "list", "class_id", "c1", "begin", 0, "plen", 25);
        // A call with a single int field, checked on its own.
        assertCall(apiService().getChannelSplit(1).toBlocking().first(), "GET", "pindao/get_pindao_split", "k_status", 1);
    }

    /**
     * Wraps a string as a text/plain body, the form that the multipart upload parameters take.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.get("text/plain"), value);
    }

    @Test
    public void uploadFiles() {
        RequestBody bytes = RequestBody.create(MediaType.get("image/jpeg"), "JPEGDATA");
        // Only the image part is sent, with no form fields, so assertCall checks just the method,
        // action and status. The raw body is then searched for the part header and the data.
        assertCall(networkApi().uploadCommImg(MultipartBody.Part.createFormData("image", "a.jpg", bytes)).toBlocking().first(),
                "POST", "comm/comm_up_img");
        String body = new String(backEnd.last().body, StandardCharsets.UTF_8);
        assertTrue(body, body.contains("name=\"image\"; filename=\"a.jpg\"") && body.contains("JPEGDATA"));

        // uploadSliceFile goes to a separate file host and is checked by its URL prefix rather
        // than by an action field, so only isRet is asserted on its reply.
        assertTrue(apiService().uploadSliceFile(MultipartBody.Part.createFormData("file", "b.bin", text("SLICEDATA")),
                text("app"), text("u1"), text("g1"), text("mp3"), text("9"), text("2"), text("5"), text("b.bin"), text("md5"))
                .toBlocking().first().isRet());
        BackEndServer.Received slice = backEnd.last();
        assertTrue(slice.url, slice.url.startsWith("http://file.example/ibuger_service/upload/slice_upload_files.jsp?"));
        body = new String(slice.body, StandardCharsets.UTF_8);
        // The multipart parts are not parsed, so part names and values are checked as substrings
        // of the raw body.
        assertTrue(body, body.contains("SLICEDATA") && body.contains("name=\"guid\"") && body.contains("g1")
                && body.contains("name=\"file_md5\""));
    }

    @Test
    public void downloadFiles() throws IOException {
        // 0xff is a negative byte in Java, so it must come back unchanged for the arrays to match.
        byte[] bytes = {0, 1, 2, (byte) 0xff};
        Files.write(new File(backEnd.folder(), "a.mp3").toPath(), bytes);
        // downloadFile reads a path under the server's folder. getAudio instead posts the id as a
        // form body, which is checked as id=a.mp3.
        assertArrayEquals(bytes, read(networkApi().downloadFile("files/a.mp3")));
        assertArrayEquals(bytes, read(apiService().getAudio("a.mp3")));
        assertEquals("id=a.mp3", new String(backEnd.last().body, StandardCharsets.UTF_8));
    }

    /** Reads a streamed body as it arrives: the call is cancelled, and its socket closed, once it is unsubscribed. */
    private static byte[] read(Observable<ResponseBody> call) {
        // try-with-resources closes the body after reading, releasing the connection even when
        // bytes() throws. The IOException is rethrown unchecked because map's function cannot
        // throw checked exceptions.
        return call.map(body -> {
            try (ResponseBody streamed = body) {
                return streamed.bytes();
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        }).toBlocking().first();
    }
}
