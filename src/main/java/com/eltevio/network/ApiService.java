/*
 * Declares, for Retrofit, every remote call the forum client makes: posts, replies, reactions,
 * pinning, channels, templates, payments, navigation and chunked file upload. Each method maps to
 * one server action, named by the action query value on a shared relative path, so the base URL
 * set on the Retrofit instance decides the host. Only the slice upload carries an absolute URL.
 * Every method returns an RxJava 1 Observable, so no request is sent until something subscribes,
 * and each new subscription repeats the call. GET methods put their arguments in the query string,
 * and FormUrlEncoded POST methods put them in a form body.
 */
package com.eltevio.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.AppNavigationApi;
import com.eltevio.dgc.entity.api.LevelPointsResultApi;
import com.eltevio.dgc.entity.api.MoveChannelApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SharePostApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.content.CreateLimitResult;
import com.eltevio.dgc.entity.content.DownloadFileInfoResult;
import com.eltevio.dgc.entity.content.EditChannelInfoResult;
import com.eltevio.dgc.entity.content.PayHistory;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.entity.content.ReplyCommentResult;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.content.TemplateContentResult;
import com.eltevio.dgc.entity.content.UploadChunkFileResult;
import com.eltevio.dgc.entity.content.UserActResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime. Argument values are sent in their toString form,
 * so booleans travel as "true" or "false" and longs as decimal digits. A null String passed as a
 * Query or Field value is left out of the request, not sent empty.
 */
public interface ApiService {

    /**
     * The absolute URL bypasses the base URL set on Retrofit. The file piece is a
     * MultipartBody.Part, which carries its own form name and filename, so its Part annotation
     * must stay unnamed. Every other field is a RequestBody sent under the given part name, so the
     * caller has to build each value as its own body, numbers such as file_size, chunk_num and
     * chunk_size included.
     */
    @POST("http://file.example/ibuger_service/upload/slice_upload_files.jsp")
    @Multipart
    Observable<UploadChunkFileResult> uploadSliceFile(@Part MultipartBody.Part partFile,
                                           @Part("app_kind") RequestBody partKind,
                                           @Part("uid") RequestBody partUid,
                                           @Part("guid") RequestBody partGuid,
                                           @Part("file_suffix") RequestBody partSuffix,
                                           @Part("file_size") RequestBody partSize,
                                           @Part("chunk_num") RequestBody partChunkNum ,
                                           @Part("chunk_size") RequestBody partChunkSize,
                                           @Part("file_name") RequestBody partFileName,
                                           @Part("file_md5") RequestBody partMd5);
    /**
     * The whole request is one opaque data field whose content the caller assembles; the reply is
     * decoded as DownloadFileInfoResult.
     */
    @POST("zhuanqianzhijia?action=upload/get_signa")
    @FormUrlEncoded
    Observable<DownloadFileInfoResult> getUploadSignature(@Field("data") String data);

    /**
     * Shares CreateLimitResult with getChannelSplit, which is also keyed by k_status, so one
     * result type parses both. This one is a form POST that also narrows by app kind, while
     * getChannelSplit is a GET.
     */
    @POST("zhuanqianzhijia?action=pindao/get_create_kind_limit")
    @FormUrlEncoded
    Observable<CreateLimitResult> getCreateLimit(@Field("app_kind") String appKind, @Field("k_status") int kStatus);

    /**
     * listReplies and listLastReplies take identical paging arguments and decode into the same
     * CommonResult wrapper around a list of ReplyList; they differ only in the server action.
     * begin and len are passed through with no client-side bounds check.
     */
    @GET("zhuanqianzhijia?action=lbbs/post_replys")
    Observable<CommonResult<List<ReplyList>>> listReplies(@Query("post_id") String postId, @Query("begin") int begin, @Query("len") int len);

    /**
     * Like most mutating calls here, returns the generic ResultApi, so callers learn the outcome
     * only from its content, not from the type.
     */
    @POST("zhuanqianzhijia?action=lbbs/del_post")
    @FormUrlEncoded
    Observable<ResultApi> deletePost(@Field("post_id") String postId, @Field("uid") String uid);

    /**
     * getUserActs, deleteAct and addAct share the act_kind integer; the same kind value identifies
     * the act type across all three.
     */
    @POST("zhuanqianzhijia?action=lbbs/get_user_acts")
    @FormUrlEncoded
    Observable<UserActResult> getUserActs(@Field("post_id") String postId, @Field("uid") String uid, @Field("act_kind") int kind);

    /**
     * Takes the same op and act_kind integers that addAct sends, but without an owner uid or a
     * reason.
     */
    @POST("zhuanqianzhijia?action=lbbs/bbs_act_del")
    @FormUrlEncoded
    Observable<ResultApi> deleteAct(@Field("post_id") String postId, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int kind);

    /**
     * Although this changes state it is a GET, so all eleven values, the free-text subject, tips
     * and url included, are percent-encoded into the query string. An unset optional value passed
     * as null is simply absent from the URL.
     */
    @GET("zhuanqianzhijia?action=lbbs/top_post_recommend_and_set")
    Observable<ResultApi> setTopPost(@Query("post_id") String postId, @Query("uid") String uid, @Query("type") int type, @Query("top_flag") int flag,
                              @Query("sort_num") int sortNum, @Query("subject") String subject, @Query("begin_time") String beginTime, @Query("end_time") String endTime,
                              @Query("tips") String tips, @Query("url") String url, @Query("img_id") String imgId);

    /**
     * Sends the same post, user, type, sort number and top flag that setTopPost uses, but as a
     * form, with op passed as text rather than a number.
     */
    @POST("zhuanqianzhijia?action=lbbs/top_post_sort")
    @FormUrlEncoded
    Observable<ResultApi> sortTopPost(@Field("post_id") String postId, @Field("uid") String uid, @Field("type") int type, @Field("op") String op,
                               @Field("sort_num") int sortNum, @Field("top_flag") int flag);

    /**
     * A single action whose del value is sent as literal text.
     */
    @GET("zhuanqianzhijia?action=lbbs/user_follow_kind")
    Observable<ResultApi> followKind(@Query("uid") String uid, @Query("kind_id") String kindId, @Query("del") String del);

    /**
     * addPraise and deletePraise share their first four fields in the same order; only addPraise
     * also carries place text.
     */
    @POST("zhuanqianzhijia?action=lbbs/bbs_praise_del")
    @FormUrlEncoded
    Observable<ResultApi> deletePraise(@Field("support_id") String supportId, @Field("be_praised_uid") String bePraisedUid, @Field("praise_uid") String praiseUid, @Field("praise_kind") int praiseKind);

    @POST("zhuanqianzhijia?action=lbbs/bbs_act_add")
    @FormUrlEncoded
    Observable<ResultApi> addAct(@Field("post_id") String postId, @Field("uid") String uid, @Field("owner_uid") String ownerUid, @Field("op") int op,
                          @Field("reason") String reason, @Field("act_kind") int kind);

    /**
     * Longitude and latitude are Strings, so the caller chooses their formatting and precision.
     */
    @POST("zhuanqianzhijia?action=lbbs/bbs_praise_add")
    @FormUrlEncoded
    Observable<ResultApi> addPraise(@Field("support_id") String supportId, @Field("be_praised_uid") String bePraisedUid, @Field("praise_uid") String praiseUid, @Field("praise_kind") int praiseKind,
                             @Field("addr") String addr, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat);

    /**
     * Identifies a file by name and MD5 for a user and app kind, as form fields instead of
     * multipart parts.
     */
    @POST("zhuanqianzhijia?action=upload/file_upload")
    @FormUrlEncoded
    Observable<UploadChunkFileResult> uploadFile(@Field("app_kind") String appKind, @Field("uid") String uid, @Field("file_name") String name, @Field("file_md5") String md5);

    /**
     * Repeats the identity fields used by the slice parts (guid, suffix, size, name, md5), but
     * here file_size is a long form field, while uploadSliceFile sends it as a RequestBody.
     */
    @POST("zhuanqianzhijia?action=upload/files_merge")
    @FormUrlEncoded
    Observable<UploadChunkFileResult> mergeFiles(@Field("app_kind") String appKind, @Field("uid") String uid, @Field("guid") String guid,
                                      @Field("file_suffix") String suffix, @Field("file_size") long fileSize,
                                      @Field("file_name") String name, @Field("file_md5") String md5);


    /**
     * The only method here that passes the session id and device uid as explicit form fields,
     * under the names s_id and s_udid.
     */
    @POST("zhuanqianzhijia?action=lbbs/del_sub_reply")
    @FormUrlEncoded
    Observable<ResultApi> deleteSubReply(@Field("sub_id") String subId, @Field("reply_id") String replyId, @Field("uid") String uid, @Field("s_id") String sessionId, @Field("s_udid") String sUid);

    /**
     * Differs from sharePostWap in both action and result type (LevelPointsResultApi here), so the
     * two calls cannot be swapped for one another.
     */
    @POST("zhuanqianzhijia?action=c/share_post")
    @FormUrlEncoded
    Observable<LevelPointsResultApi> sharePost(@Field("uid") String uid, @Field("app_kind") String appKind, @Field("kind_id") String kindId,
                                        @Field("post_id") String postId, @Field("post_uid") String postUid, @Field("flag") int flag);

    /**
     * Twenty-five positional form fields. The posting rules (approves, groups, credit_level,
     * permit) and the browsing rules (the browse_ variants) are parallel sets with matching Java
     * types, so an argument moved into its neighbour's slot still compiles and is sent under the
     * wrong name.
     */
    @POST("zhuanqianzhijia?action=pindao/new_create_huashuo_pd")
    @FormUrlEncoded
    Observable<CreateChannelResult> createChannel(@Field("app_kind") String appKind, @Field("uid") String uid, @Field("name") String name,
                                               @Field("desc") String desc, @Field("img_id") String imgId, @Field("k_status") int kStatus,
                                               @Field("rates") String rates, @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat,
                                               @Field("loc_addr") String locAddr, @Field("label_name") String labelName, @Field("label_color") String labelColor,
                                               @Field("kind_auth") int kindAuth, @Field("refund_time") int refundTime, @Field("remittance_time") int remittanceTime,
                                               @Field("approves") String approves, @Field("groups") String groups, @Field("credit_level") String creditLevel,
                                               @Field("permit") int permit, @Field("browse_approves") String browseApproves, @Field("browse_groups") String browseGroups,
                                               @Field("browse_credit_level") String browseCreditLevel, @Field("browse_permit") int browsePermit,
                                               @Field("link_url") String linkUrl, @Field("k_vip") int vip);

    /**
     * The xid, xkind and xlen triple describes an attached item, with xlen as a long. postSubReply
     * below carries no such triple, only text and location.
     */
    @POST("zhuanqianzhijia?action=lbbs/new_reply_plus")
    @FormUrlEncoded
    Observable<ReplyPostResult> postReply(@Field("post_id") String postId, @Field("content") String content, @Field("uid") String uid,
                                   @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long xlen,
                                   @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr);

    @POST("zhuanqianzhijia?action=lbbs/post_sub_reply")
    @FormUrlEncoded
    Observable<ReplyCommentResult> postSubReply(@Field("reply_id") String replyId, @Field("content") String content, @Field("uid") String uid,
                                         @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr);

    /**
     * Shares xid, xkind, xlen, simple, pay_value and post_num with createPost. Only this call
     * sends both user_id and uid, plus preImgs.
     */
    @POST("zhuanqianzhijia?action=lbbs/edit_post_plus")
    @FormUrlEncoded
    Observable<PublicPostResult> editPost(@Field("user_id") String userId, @Field("uid") String uid, @Field("subject") String subject, @Field("content") String content,
                                       @Field("post_id") String postId, @Field("xid") String xid, @Field("xkind") String xkind,
                                       @Field("xlen") long xlen, @Field("simple") String simple, @Field("pay_value") String payValue, @Field("preImgs") String preImgs,
                                       @Field("post_num") int postNum);

    /**
     * Beyond the fields shared with editPost, this also sends kind, location, a single img_id, an
     * img_ids list and files_info, all as caller-formatted strings.
     */
    @POST("zhuanqianzhijia?action=lbbs/new_post_plus")
    @FormUrlEncoded
    Observable<PublicPostResult> createPost(@Field("uid") String uid, @Field("subject") String subject, @Field("content") String content, @Field("kind_id") String kindId,
                                     @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr,
                                     @Field("img_id") String imgId, @Field("xid") String xid, @Field("xkind") String xkind, @Field("xlen") long len,
                                     @Field("nm_post") String nmPost, @Field("simple") String simple, @Field("pay_value") String payValue, @Field("img_ids") String imgIds,
                                     @Field("post_num") int postNum,@Field("files_info") String files_info);

    /**
     * Uses the same rule sets as createChannel, but addresses the channel by id. gps_edit goes out
     * as "true" or "false" next to the coordinates. There is no app_kind or k_vip here.
     */
    @POST("zhuanqianzhijia?action=pindao/edit_huashuo_pd")
    @FormUrlEncoded
    Observable<ResultApi> editChannel(@Field("id") String id, @Field("uid") String uid, @Field("name") String name,
                                           @Field("desc") String desc, @Field("img_id") String imgId, @Field("gps_edit") boolean isGpsChange,
                                           @Field("gps_lng") String gpsLng, @Field("gps_lat") String gpsLat, @Field("addr") String addr,
                                           @Field("k_status") int kStatus, @Field("rates") String rates, @Field("label_name") String labelName,
                                           @Field("label_color") String labelColor, @Field("kind_auth") int kindAuth, @Field("refund_time") int refundTime,
                                           @Field("remittance_time") int remittanceTime, @Field("approves") String approves, @Field("groups") String groups,
                                           @Field("credit_level") String creditLevel, @Field("permit") int permit, @Field("browse_approves") String browseApproves,
                                           @Field("browse_groups") String browseGroups, @Field("browse_credit_level") String browseCreditLevel,
                                           @Field("browse_permit") int browsePermit, @Field("link_url") String linkUrl);

    /**
     * The two booleans are sent as "true" or "false". need_imgs, need_whs, need_file and post_view
     * are Strings passed through literally.
     */
    @GET("zhuanqianzhijia?action=lbbs/post_info2")
    Observable<PostsDetailsApi> getPostDetails(@Query("post_id") String postId, @Query("uid") String uid, @Query("need_pm") boolean isNeedPm,
                                            @Query("begin") int begin, @Query("len") int len, @Query("need_flag") boolean isNeedFlag,
                                            @Query("need_imgs") String needImgs, @Query("need_whs") String needWhs,
                                            @Query("need_file") String needFile, @Query("post_view") String postView);

    /**
     * Pages with begin and plen, whereas the reply lists use begin and len. The query name must
     * match what each action reads, so these cannot be unified.
     */
    @GET("zhuanqianzhijia?action=lbbs/bbs_kind_square")
    Observable<PostsCollectionApi> getPostSquare(@Query("app_kind") String appKind, @Query("need_imgs") boolean isNeedImgs, @Query("need_whs") String needWhs,
                                              @Query("need_wh") String needWh, @Query("req_from") String reqFrom, @Query("type") int type,
                                              @Query("vip") int vip, @Query("n_value") String nValue, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Reads the template for a kind. setKindTemplate below sends a post id for a kind under a user
     * and app kind.
     */
    @POST("zhuanqianzhijia?action=lbbs/bbs_kind_post_temp")
    @FormUrlEncoded
    Observable<TemplateContentResult> getKindTemplate(@Field("kind_id") String kindId);

    @GET("zhuanqianzhijia?action=lbbs/post_last_replys")
    Observable<CommonResult<List<ReplyList>>> listLastReplies(@Query("post_id") String postId, @Query("begin") int begin, @Query("len") int len);

    @POST("zhuanqianzhijia?action=lbbs/del_reply")
    @FormUrlEncoded
    Observable<ResultApi> deleteReply(@Field("reply_id") String replyId, @Field("uid") String uid);

    /**
     * The hot_kind integer is passed with the hot id and acting user.
     */
    @POST("zhuanqianzhijia?action=lbbs/hot_cancel")
    @FormUrlEncoded
    Observable<ResultApi> cancelHot(@Field("hot_id") String hotId, @Field("uid") String uid, @Field("hot_kind") int kind);

    /**
     * Returns the same PostsCollectionApi type as getPostSquare, paged with begin and plen.
     */
    @GET("zhuanqianzhijia?action=lbbs/shopping_bbs_post")
    Observable<PostsCollectionApi> getShoppingPosts(@Query("app_kind") String appKind, @Query("id") String id, @Query("begin") int begin, @Query("plen") int plen);

    @POST("zhuanqianzhijia?action=lbbs/bbs_kind_post_set_temp")
    @FormUrlEncoded
    Observable<ResultApi> setKindTemplate(@Field("app_kind") String appKind, @Field("uid") String uid, @Field("kind_id") String kindId, @Field("post_id") String postId);

    /**
     * Streaming stops Retrofit from buffering the body in memory. The subscriber must read the
     * ResponseBody and close it, or the underlying connection stays held.
     */
    @POST("zhuanqianzhijia?action=sns/get_audio")
    @FormUrlEncoded
    @Streaming
    Observable<ResponseBody> getAudio(@Field("id") String audiosId);

    /**
     * Pages the payment list with begin and plen.
     */
    @GET("zhuanqianzhijia?action=lbbs/post_pay_list")
    Observable<PayHistory> getPayList(@Query("post_id") String postId, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Sends only the app kind and post id, and its reply decodes as SharePostApi.
     */
    @POST("zhuanqianzhijia?action=post_wap/share_post")
    @FormUrlEncoded
    Observable<SharePostApi> sharePostWap(@Field("app_kind") String appKind, @Field("post_id") String postId);

    /**
     * The type integer is the same one that setTopPost and sortTopPost pass.
     */
    @POST("zhuanqianzhijia?action=lbbs/top_post_cancel")
    @FormUrlEncoded
    Observable<ResultApi> cancelTopPost(@Field("post_id") String postId, @Field("uid") String uid, @Field("type") int type);

    /**
     * Both the old and the new kind ids are sent, so the caller must know where the post currently
     * sits.
     */
    @POST("zhuanqianzhijia?action=lbbs/post_move")
    @FormUrlEncoded
    Observable<ResultApi> movePost(@Field("post_id") String postId, @Field("old_kind_id") String oldKindId, @Field("app_kind") String appKind, @Field("new_kind_id") String newKindId);

    @GET("zhuanqianzhijia?action=lbbs/get_bbs_info")
    Observable<EditChannelInfoResult> getChannelInfo(@Query("id") String id);

    /**
     * Pages with begin and plen, like the other list calls.
     */
    @GET("zhuanqianzhijia?action=pindao/get_vip_kind_list")
    Observable<SectionNewsApi> getVipChannels(@Query("app_kind") String appKind, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * setPostFlag and clearPostFlag have identical signatures and differ only in the action, so
     * mixing up the two calls still compiles.
     */
    @POST("zhuanqianzhijia?action=lbbs/bbs_post_set_flag")
    @FormUrlEncoded
    Observable<ResultApi> setPostFlag(@Field("uid") String uid, @Field("post_id") String postId, @Field("flag") int flag);

    @POST("zhuanqianzhijia?action=lbbs/bbs_post_clear_flag")
    @FormUrlEncoded
    Observable<ResultApi> clearPostFlag(@Field("uid") String uid, @Field("post_id") String postId, @Field("flag") int flag);

    @GET("zhuanqianzhijia?action=pindao/get_pindao_split")
    Observable<CreateLimitResult> getChannelSplit(@Query("k_status") int kStatus);

    /**
     * Keyed only by app kind.
     */
    @GET("zhuanqianzhijia?action=app/get_app_navigation")
    Observable<AppNavigationApi> getAppNavigation(@Query("app_kind") String appKind);

    /**
     * Takes the same k_status used by getCreateLimit and getChannelSplit, together with app kind
     * and kind id.
     */
    @POST("zhuanqianzhijia?action=pindao/get_kind_by_kstatus")
    @FormUrlEncoded
    Observable<MoveChannelApi> getKindByStatus(@Field("k_status") int kStatus, @Field("app_kind") String appKind, @Field("kind_id") String kindId);
}
