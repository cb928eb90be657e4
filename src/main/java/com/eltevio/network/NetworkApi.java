/*
 * Declares the Retrofit service contract that the networking layer turns into HTTP calls. Most
 * operations go to one relative path and choose the server action through the action query
 * parameter written into that path. Every method returns an RxJava 1 Observable, so no request is
 * sent until something subscribes, and each subscription makes its own call. GET methods send
 * their arguments as query parameters after action, FormUrlEncoded POST methods send them as a
 * form body, and the two Multipart methods upload a file part the caller has already built. Paging
 * is sent as begin with plen or len, or as index with size, depending on the endpoint.
 */
package com.eltevio.network;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.BatchSendResult;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.ManageApi;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.CommunityInfoApi;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.GetOneAppSetting;
import com.eltevio.dgc.entity.api.GroupUnreadMsgApi;
import com.eltevio.dgc.entity.api.GroupUsersApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SearchAppApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.SettingVipApi;
import com.eltevio.dgc.entity.api.ShareAppResponse;
import com.eltevio.dgc.entity.api.SoulCloseStatusApi;
import com.eltevio.dgc.entity.api.SoulDownloadApi;
import com.eltevio.dgc.entity.api.SwitchAppApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.VipConfigApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface NetworkApi {

    /**
     * The argument called page is sent as begin and the one called index as plen, so callers pass
     * an offset and a page length. k_status carries the value named kind_id, and a null String
     * argument leaves its key out of the URL.
     */
    @GET("zhuanqianzhijia?action=pindao/pindao_api")
    Observable<ChannelDetail> getChannelDetail(@Query("begin") int page, @Query("plen") int index,
                                               @Query("op") String op,
                                               @Query("k_status") String kind_id,
                                               @Query("need_desc") String need_desc);

    /**
     * Retrofit adds id, begin and plen after the action already in the path, joined with &, so
     * action stays first. page goes out as begin and index as plen.
     */
    @GET("zhuanqianzhijia?action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundBbsPosts(@Query("id") String id, @Query("begin") int page, @Query("plen") int index);

    /**
     * Pages by offset begin and length plen. Unlike getChatMessages, no uid or other user key is
     * sent.
     */
    @GET("zhuanqianzhijia?action=sns/app_user_chat_list")
    Observable<AllChatRecord> getAppUserChatList(@Query("begin") int begin,
                                                 @Query("plen") int plen);

    /**
     * The annotation gives no part name, so the caller's MultipartBody.Part must carry its own
     * form name and content type. app_kind is fixed in the path rather than passed as an argument.
     */
    @Multipart
    @POST("zhuanqianzhijia?action=comm/comm_up_img&app_kind=ibuger_zhuanqianzhijia")
    Observable<CommUpImgApi> uploadCommImg(@Part MultipartBody.Part image);

    /**
     * Sends a single key field in the form body, whereas sendSms names the phone, kind and type
     * separately.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode2(@Field("key")String key);

    /**
     * ver is sent as its decimal text, so 3 becomes ver=3 in the form body.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserPinDaoList(@Field("uid") String uid, @Field("ver") int ver);

    /**
     * Shares the sns/search_users action with searchUsersPage, which leaves out app_kind and
     * parses the reply as SectionMemsApi instead of SearchFriendApi. Both page with begin and len
     * rather than plen.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/search_users")
    Observable<SearchFriendApi> searchFriends(@Field("key") String key, @Field("begin") int begin, @Field("len") int len, @Field("app_kind") String app_kind);

    /**
     * kind_id is an int here, while most other methods take it as a String. Retrofit turns both
     * into the same decimal text, so 12 and "12" both produce kind_id=12.
     */
    @GET("zhuanqianzhijia?action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthPinDao(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen, @Query("act") String act, @Query("kind_id") int kind_id);

    /**
     * Pages with index and size instead of begin and plen. need_imgs and need_whs are strings
     * here, so the caller chooses their exact text.
     */
    @GET("zhuanqianzhijia?action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Query("ibg_kind") String ibg_kind, @Query("index") int index, @Query("size") int size, @Query("need_imgs") String need_imgs, @Query("need_whs") String need_whs);

    /**
     * need_flag is a boolean and goes out as true or false, while need_imgs and need_whs are
     * strings passed through as written. getNewBbsPosts2 sends the same six fields to the
     * new_bbs_posts2 action.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * A GET that carries a settings change in its query string. money is a String, so the caller
     * controls its decimal format, while vip_times is sent as an int.
     */
    @GET("zhuanqianzhijia?action=app/vip_setconfig")
    Observable<SettingVipApi> setVipConfig(@Query("app_kind") String app_kind, @Query("vip_times") int vip_times, @Query("money") String money);

    /**
     * op is an int and act_kind a String here, while deleteBbsAct sends both as ints. Paging uses
     * index and size.
     */
    @GET("zhuanqianzhijia?action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Query("uid") String uid, @Query("op") int op, @Query("act_kind") String act_kind, @Query("index") int index, @Query("size") int size);

    /**
     * day is an int and flag a string. Paging is begin and plen, need_flag goes out as true or
     * false, and the two need_ strings are sent as given.
     */
    @GET("zhuanqianzhijia?action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * Takes eleven query parameters. The coordinates are strings so the caller formats them, and a
     * null coordinate drops its key from the URL instead of sending an empty value.
     */
    @GET("zhuanqianzhijia?action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsImages(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs, @Query("addr") String addr);

    /**
     * The argument named type is sent under the key app_kind.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/is_registed")
    Observable<ResultApi> checkRegistered(@Field("phone") String phone, @Field("app_kind") String type);

    /**
     * The argument top_uid is sent as to_uid, and flag goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/make_friend_req")
    Observable<MakeFriendsApi> makeFriendRequest(@Field("uid") String uid, @Field("to_uid") String top_uid, @Field("flag") int flag);

    /**
     * type is sent as op, classKind as class_id and index as plen, giving an offset and length
     * page within class_id.
     */
    @GET("zhuanqianzhijia?action=lbbs/new_class_api")
    Observable<PinDaoListApi> getNewClassList(@Query("op") String type, @Query("class_id") String classKind, @Query("begin") int begin, @Query("plen") int index);

    /**
     * Keys follow the annotations, not the Java names: kind_id fills app_kind, type fills kind_id,
     * index fills tag, page fills begin, the int need_flag fills plen and the boolean need_whs
     * fills need_flag. A call ("a","b",2,0,20,true) therefore requests app_kind=a, kind_id=b,
     * tag=2, begin=0, plen=20, need_flag=true.
     */
    @GET("zhuanqianzhijia?action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getBbsTagPosts(@Query("app_kind") String kind_id, @Query("kind_id") String type, @Query("tag") int index, @Query("begin") int page, @Query("plen") int need_flag, @Query("need_flag") boolean need_whs);

    /**
     * The argument app_kind is sent as xkind. xlen is a primitive int, so it is always present in
     * the form, even as 0. The reply is a BatchSendResult rather than a ResultApi.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/send_msg")
    Observable<BatchSendResult> sendAppMsg(@Field("msg") String msg, @Field("xid") String xid, @Field("xlen") int xlen, @Field("xkind") String app_kind, @Field("phone_uid") String phone_uid, @Field("uid") String uid);

    /**
     * is_app and imei are strings, and a null value for either leaves that key out of the URL.
     */
    @GET("zhuanqianzhijia?action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Query("app_kind") String app_kind, @Query("is_app") String is_app, @Query("imei") String imei);

    /**
     * auth_kind is sent as begin and i as plen, so these two act as offset and page length.
     */
    @GET("zhuanqianzhijia?action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getBbsAuthPosts(@Query("uid") String uid, @Query("app_kind") String app_kind, @Query("id") String id, @Query("begin") int auth_kind, @Query("plen") int i);

    /**
     * Posts to the same sms/send_c_sms action as sendSmsFrom. This form has no from field and
     * reads the reply as ResultApi.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sms/send_c_sms")
    Observable<ResultApi> sendSms(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind, @Field("type") String type, @Field("s_secret_key") String s_secret_key);

    /**
     * Has the same shape as getBbsIndexVisitors, getPostVisitors and getVisitors: a key naming the
     * target, three location strings, then begin and plen, all parsed into SectionMemsApi.
     */
    @GET("zhuanqianzhijia?action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMembers(@Query("id") String id, @Query("gps_lng") String gps_lng,
                                                  @Query("gps_lat") String gps_lat, @Query("addr") String addr,
                                                  @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Sends need_imgs but no need_flag or need_whs, unlike the board post lists.
     */
    @GET("zhuanqianzhijia?action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Query("uid") String uid, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs);

    /**
     * Keys follow the annotations: uid fills app_kind, gps_lng fills app_uid, gps_lat fills uid,
     * addr fills user_name, begin fills disable_time and plen fills msg. disable_time is a
     * primitive long and is always sent, so 3600 gives disable_time=3600.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String uid, @Field("app_uid") String gps_lng, @Field("uid") String gps_lat, @Field("user_name") String addr, @Field("disable_time") long begin, @Field("msg") String plen);

    /**
     * Keys follow the annotations: gps_lng fills to_uid, gps_lat fills msg, addr fills xid, begin
     * fills xlen and plen fills xkind, while the location itself goes in gps_lng2, gps_lat2 and
     * addr2. xlen is a primitive long and is always sent, unlike the boxed Long in sendGroupMsg.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/send_msg")
    Observable<ChatMsg> sendChatMsg(@Field("uid") String uid, @Field("to_uid") String gps_lng, @Field("msg") String gps_lat, @Field("xid") String addr, @Field("xlen") long begin, @Field("xkind") String plen, @Field("gps_lng") String gps_lng2, @Field("gps_lat") String gps_lat2, @Field("addr") String addr2);

    /**
     * uid fills phone, gps_lng fills new_pwd, gps_lat fills app_kind and addr fills sms_code.
     * is_self is sent as given.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String uid, @Field("is_self") String is_self, @Field("new_pwd") String gps_lng, @Field("app_kind") String gps_lat, @Field("sms_code") String addr);

    /**
     * The reply text goes in the form body, so its length is not bound by URL limits and form
     * encoding escapes characters such as & and =.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/new_reply_plus")
    Observable<ResultApi> replyToPost(@Field("post_id") String post_id, @Field("content") String content, @Field("uid") String uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * ibg_ver is the only int. Every other identifier is a String, and a null one is left out of
     * the URL.
     */
    @GET("zhuanqianzhijia?action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Query("ibg_kind") String ibg_kind, @Query("imei") String imei,
                                        @Query("imsi") String imsi, @Query("serial_num") String serial_num, @Query("android_id") String android_id,
                                        @Query("mac") String mac, @Query("ibg_ver") int ibg_ver, @Query("m") String m, @Query("model") String model,
                                        @Query("sdk_ver") String sdk_ver, @Query("moudle") String moudle);

    /**
     * All eight card values travel in the form body. queryCard posts only uid to the matching
     * circle/query_card action.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid, @Field("name") String name, @Field("qq") String qq, @Field("weixin") String weixin, @Field("phone") String phone, @Field("email") String email, @Field("home_addr") String home_addr, @Field("desc") String desc);

    /**
     * xlen is a boxed Long, so passing null leaves xlen out of the form instead of sending 0. The
     * reply is parsed as ChatMsg, the same type sendChatMsg uses.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/send_group_msg")
    Observable<ChatMsg> sendGroupMsg(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("user_name") String user_name, @Field("tx_id") String tx_id, @Field("kind_id") String kind_id, @Field("msg") String msg, @Field("xkind") String xkind, @Field("xid") String xid, @Field("xlen") Long xlen, @Field("addr") String addr);

    /**
     * Pages with index and size. need_img, need_imgs and need_whs are
     * booleans here and go out as true or false. Sibling post lists take need_imgs and need_whs as
     * strings instead.
     */
    @GET("zhuanqianzhijia?action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHotPosts(@Query("ibg_kind") String ibg_kind, @Query("need_img") boolean need_img, @Query("need_imgs") boolean need_imgs, @Query("need_whs") boolean need_whs, @Query("index") int index, @Query("size") int size);

    /**
     * Uses the same reply type as getChannelDetail but selects by class_id instead of k_status.
     * The argument i is sent as plen.
     */
    @GET("zhuanqianzhijia?action=pindao/pindao_class_api")
    Observable<ChannelDetail> getPinDaoClassDetail(@Query("begin") int begin, @Query("plen") int i, @Query("op") String type, @Query("class_id") String class_id, @Query("need_desc") String need_desc);

    /**
     * As with uploadCommImg, the part arrives fully built. No app_kind is added to this path.
     */
    @Multipart
    @POST("zhuanqianzhijia?action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part file);

    /**
     * Sends a single key field. registerAuto posts one key field to a register action, and both
     * parse into LoginAutoApi.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/login_app_comm2")
    Observable<LoginAutoApi> loginByKey(@Field("key") String key);

    /**
     * Is one of six feed methods that return TrendsInfo and page by uid, begin and plen. They
     * differ only in their action and parameter names.
     */
    @GET("zhuanqianzhijia?action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserSecFeeds(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * desc is a string flag sent as given, and kind_id names the group here as it does in
     * sendGroupMsg and getGroupUsers.
     */
    @GET("zhuanqianzhijia?action=sns/group_msgs")
    Observable<ChatRecord> getGroupMsgs(@Query("kind_id") String kind_id, @Query("begin") int begin, @Query("plen") int plen, @Query("desc") String desc);

    /**
     * Takes the same parameters as getNewBbsPosts; only the action differs.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * The argument index is sent as plen.
     */
    @GET("zhuanqianzhijia?action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag, @Query("begin") int begin, @Query("plen") int index, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * safe_md5 is sent exactly as the caller computed it, because nothing in this interface
     * hashes.
     */
    @GET("zhuanqianzhijia?action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Query("udid") String udid, @Query("safe_md5") String safe_md5);

    /**
     * check is sent as its decimal text, and mf_id is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondFriendRequest(@Field("uid") String uid, @Field("mf_id") String mf_id, @Field("check") int check);

    /**
     * Pages one conversation by begin and plen. getUsersMessages posts a similar request that
     * names the sender with from_uid instead of uid.
     */
    @GET("zhuanqianzhijia?action=sns/get_msgs")
    Observable<ChatRecord> getChatMessages(@Query("uid") String uid, @Query("to_uid") String to_uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * kv carries all settings in one string, so the caller must serialize them before the call.
     * Form encoding then escapes separators such as & and = inside it.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/save_app_settings")
    Observable<ResultApi> saveAppSettings(@Field("app_kind") String app_kind, @Field("s_udid") String s_udid, @Field("kv") String kv);

    /**
     * Is a POST although it takes only identifiers and coordinates, which travel as form strings.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/bbs_info")
    Observable<SectionMainApi> getSectionInfo(@Field("id") String id, @Field("uid") String uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat);

    @GET("zhuanqianzhijia?action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsIndexVisitors(@Query("id") String id, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * The credentials go in the form body rather than the URL, unlike the GET methods, whose
     * arguments appear in the query string.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user, @Field("pwd") String pwd, @Field("app_kind") String app_kind, @Field("imei") String imei, @Field("mac") String mac);

    /**
     * subject and content are form fields, so long or non-ASCII text is percent-encoded in the
     * body rather than placed in the URL.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=im_push/post_im_push")
    Observable<ResultApi> pushImPost(@Field("post_id") String post_id, @Field("subject") String subject, @Field("content") String content, @Field("app_kind") String app_kind, @Field("uid") String uid, @Field("to_uid") String to_uid);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String key);

    /**
     * The argument i is sent as begin and i1 as plen.
     */
    @GET("zhuanqianzhijia?action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Query("uid") String uid, @Query("begin") int i, @Query("plen") int i1);

    /**
     * Takes the same six fields as getNewBbsPosts. getHotBbsPostImages sends the same set as a
     * GET.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * Sends a single setting_key, where getAppSettings returns a GetAppSettingsApi for the whole
     * app_kind.
     */
    @GET("zhuanqianzhijia?action=app/get_app_setting_key")
    Observable<GetOneAppSetting> getAppSettingByKey(@Query("app_kind") String app_kind, @Query("setting_key") String setting_key);

    /**
     * is_closed is an int sent in the query of a GET. getSoulDownloadClosedStatus takes only
     * d_app_kind.
     */
    @GET("zhuanqianzhijia?action=souldownload/change_closed_status")
    Observable<ResultApi> changeClosedStatus(@Query("uid") String uid, @Query("d_app_kind") String d_app_kind, @Query("is_closed") int is_closed);

    /**
     * The argument i is sent as begin and i1 as plen.
     */
    @GET("zhuanqianzhijia?action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getSystemInfoList(@Query("uid") String uid, @Query("app_kind") String app_kind, @Query("begin") int i, @Query("plen") int i1);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCallbackInfo(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind, @Field("is_app_req") String is_app_req);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/user_shielded")
    Observable<ResultApi> setUserShielded(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("to_uid") String to_uid, @Field("type") String type);

    /**
     * Is keyed by post_id, where the sibling visitor lists use id or to_uid.
     */
    @GET("zhuanqianzhijia?action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Query("post_id") String post_id, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen);

    @GET("zhuanqianzhijia?action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Query("uid") String uid, @Query("to_uid") String to_uid, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("addr") String addr);

    @GET("zhuanqianzhijia?action=app/app_main_img_post")
    Observable<HomeImgsApi> getHomeImages(@Query("s_ibg_kind") String s_ibg_kind);

    @GET("zhuanqianzhijia?action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getFriendFeeds(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Is a GET with the same six parameters that the POST board lists send as form fields.
     */
    @GET("zhuanqianzhijia?action=lbbs/hot_and_good_bbs_posts")
    Observable<PostsCollectionApi> getHotAndGoodPosts(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * The path is an absolute URL, so Retrofit sends this request to that host and ignores the
     * base URL that the relative action paths use.
     */
    @FormUrlEncoded
    @POST("http://cf.api.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    @GET("zhuanqianzhijia?action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Query("uid") String uid, @Query("app_kind") String app_kind, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Takes the same three fields as setPinDaoManager, and only the action differs between them.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/pd_manager_del")
    Observable<ResultApi> deletePinDaoManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * Sends both o_uid and d_uid with imei for the target d_app_kind.
     */
    @GET("zhuanqianzhijia?action=souldownload/switch_app")
    Observable<SwitchAppApi> switchApp(@Query("d_app_kind") String d_app_kind, @Query("imei") String imei, @Query("o_uid") String o_uid, @Query("d_uid") String d_uid);

    @GET("zhuanqianzhijia?action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Query("to_uid") String to_uid, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone, @Field("name") String name, @Field("phone_uid") String phone_uid, @Field("code") String code, @Field("app_kind") String app_kind);

    @GET("zhuanqianzhijia?action=app/app_link_list")
    Observable<DiscoverApi> getAppLinkList(@Query("app_kind") String app_kind);

    @GET("zhuanqianzhijia?action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMessages(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * Is the GET twin of getNewBbsPosts2, sending the same six parameters as query values instead
     * of form fields.
     */
    @GET("zhuanqianzhijia?action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPostImages(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * all_info is a string flag. The reply reuses LoginAutoApi, the type the login methods return.
     */
    @GET("zhuanqianzhijia?action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Query("phone_uid") String phone_uid, @Query("all_info") String all_info);

    /**
     * key is form-encoded, so spaces and non-ASCII search text are escaped.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> searchBbsKinds(@Field("key") String key, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Both the current pwd and new_pwd are sent in the form body.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPassword(@Field("pwd") String pwd, @Field("new_pwd") String new_pwd, @Field("phone_uid") String phone_uid);

    /**
     * auth_status is a String, so the caller supplies its exact value.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind, @Field("uid") String uid, @Field("reason") String reason, @Field("auth_status") String auth_status);

    /**
     * Returns SectionNewsApi, the same type as getUserPinDaoList2 and both getInterestKinds
     * methods.
     */
    @GET("zhuanqianzhijia?action=lbbs/follow_kind_list2")
    Observable<SectionNewsApi> getFollowKindList(@Query("uid") String uid);


    @GET("zhuanqianzhijia?action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    @GET("zhuanqianzhijia?action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPostImages(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * list carries the whole channel list as one string, so the caller must serialize it first.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserPinDaoList(@Field("uid") String uid, @Field("list") String list);

    /**
     * The argument auth_kind1 is sent as begin and i1 as plen.
     */
    @GET("zhuanqianzhijia?action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getAuthNoticePosts(@Query("id") String id, @Query("app_kind") String app_kind, @Query("begin") int auth_kind1, @Query("plen") int i1);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/pd_manager_set")
    Observable<ResultApi> setPinDaoManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * Uses the same action and fields as sendSms plus from, but its reply parses as
     * WithdrawSMSCodeApi. Choosing one method or the other chooses the reply type.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendSmsFrom(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind, @Field("type") String type, @Field("s_secret_key") String s_secret_key, @Field("from") String from);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getRecommendPinDaos(@Field("s_ibg_kind") String s_ibg_kind);

    @GET("zhuanqianzhijia?action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    @FormUrlEncoded
    @POST()
    Observable<TipsApi> postToUrl(@Url String url, @Field("ver") String ver);

    /**
     * op and act_kind are ints here, whereas getBbsActs takes act_kind as a String.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int act_kind);

    /**
     * Takes only app_kind, app_uid and uid, three of the six fields shutUpAppUser sends.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    @GET("zhuanqianzhijia?action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImgId(@Field("uid") String uid, @Field("img_id") String img_id);

    /**
     * Search text goes under title, not under key as in searchBbsKinds.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * list holds the whole list as one string, so the caller serializes it and it travels in a
     * single request body.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/telephony_import")
    Observable<ResultApi> importTelephony(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("list") String list);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserPinDaoList2(@Field("uid") String uid);

    /**
     * Pages with begin and len, as do getNetFriends and getUnknownFriends, which share the
     * AddressBookApi reply type.
     */
    @GET("zhuanqianzhijia?action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);


    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/get_im_host")
    Observable<ImHostInfoApi> getImHost(@Field("key") String key, @Field("app_kind") String app_kind, @Field("uid") String uid);

    /**
     * Posts to the same action as getInterestKindsPage but without begin or plen, so no paging
     * fields are sent.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field("app_kind") String app_kind);
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKindsPage(@Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    @GET("zhuanqianzhijia?action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);

    /**
     * str is sent as given, so any counts it holds must be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/app_shequn_search")
    Observable<MemberSearch> searchAppCommunity(@Field("app_kind") String app_kind, @Field("search") String search, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * deleteAppManager posts the same three fields to its own action.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    @GET("zhuanqianzhijia?action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);

    /**
     * As in postToUrl, the destination comes from url at call time. data is the only form field,
     * and the reply parses as WithdrawSMSCodeApi.
     */
    @FormUrlEncoded
    @POST()
    Observable<WithdrawSMSCodeApi> postDataToUrl(@Url String url, @Field("data") String data);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/get_users_msg")
    Observable<ChatRecord> getUsersMessages(@Field("from_uid") String from_uid, @Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/app_del_manager")
    Observable<ResultApi> deleteAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/user_pm")
    Observable<PmApi> getUserPm(@Field("uid") String uid);

    @GET("zhuanqianzhijia?action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getFriendRequests(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=app/app_search")
    Observable<SearchApi> searchApps(@Field("ibg_kind") String ibg_kind, @Field("title") String title);

    /**
     * Sends user and pwd for an app_kind, and the answer is a plain ResultApi rather than a
     * LoginAutoApi.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/verification_pwd")
    Observable<ResultApi> verifyPassword(@Field("app_kind") String app_kind, @Field("user") String user, @Field("pwd") String pwd);


    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/app_user_manage")
    Observable<ManageApi> getAppUserManage(@Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String uid, @Field("to_uid") String to_uid);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=c/user_phone_mod")
    Observable<ResultApi> modifyUserPhone(@Field("key") String key, @Field("uid") String uid, @Field("app_kind") String app_kind);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field("uid") String uid);

    /**
     * Uses the same action as searchFriends without app_kind, so the two calls differ in one field
     * and in their reply type.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/search_users")
    Observable<SectionMemsApi> searchUsersPage(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);

    /**
     * joinGroup, isJoinGroup and exitGroup all post uid, app_kind and kind_id. Only joinGroup
     * parses into ChannelPermissionApi; the other two parse into ChatMsg.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/join_group")
    Observable<ChannelPermissionApi> joinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * Returns CreditScoreApi, a different type from the CreditScoreInfoApi of getUserCredit,
     * though both send only uid.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field("uid") String uid);

    @GET("zhuanqianzhijia?action=app/app_shequn_list")
    Observable<MemberTab> getAppCommunityList(@Query("app_kind") String app_kind, @Query("begin") int begin, @Query("plen") int plen);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/exit_group")
    Observable<ChatMsg> exitGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=im_push/app_push_count")
    Observable<PushCountApi> getAppPushCount(@Field("app_kind") String app_kind);

    /**
     * Is keyed only by to_uid, while getAppUserChatList sends no user key.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/user_all_msgs")
    Observable<AllChatRecord> getAllUserMessages(@Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=sns/is_join_group")
    Observable<ChatMsg> isJoinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @GET("zhuanqianzhijia?action=sns/group_users")
    Observable<GroupUsersApi> getGroupUsers(@Query("kind_id") String kind_id, @Query("begin") int begin, @Query("plen") int plen);


    @GET("zhuanqianzhijia?action=app/app_shequn_page")
    Observable<CommunityPageApi> getCommunityPage(@Query("app_kind") String app_kind);

    /**
     * Pages with begin and len.
     */
    @GET("zhuanqianzhijia?action=souldownload/search_app")
    Observable<SearchAppApi> searchDownloadApps(@Query("search_key") String search_key, @Query("begin") int begin, @Query("len") int len);


    @GET("zhuanqianzhijia?action=sns/group_unread_msg")
    Observable<GroupUnreadMsgApi> getGroupUnreadMsg(@Query("uid") String uid);

    /**
     * The argument domain_name goes out under the key name.
     */
    @FormUrlEncoded
    @POST("zhuanqianzhijia?action=domain/domainname_info")
    Observable<ShareAppResponse> getDomainInfo(@Field("name") String domain_name);

    /**
     * Is the read action paired with setVipConfig and takes only app_kind.
     */
    @GET("zhuanqianzhijia?action=app/vip_getconfig")
    Observable<VipConfigApi> getVipConfig(@Query("app_kind") String app_kind);

    @GET("zhuanqianzhijia?action=souldownload/app_info")
    Observable<CommunityInfoApi> getSoulDownloadAppInfo(@Query("d_app_kind") String d_app_kind);

    /**
     * url is sent as a query value, so Retrofit percent-encodes its reserved characters and never
     * requests that address itself.
     */
    @GET("zhuanqianzhijia?action=souldownload/scan")
    Observable<SoulDownloadApi> scanSoulDownload(@Query("url") String url);

    @GET("zhuanqianzhijia?action=souldownload/get_souldownload_closed_status")
    Observable<SoulCloseStatusApi> getSoulDownloadClosedStatus(@Query("d_app_kind") String d_app_kind);


}
