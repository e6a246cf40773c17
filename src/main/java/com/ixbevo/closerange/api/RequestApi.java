/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method maps to one request
 * and returns an RxJava Observable carrying the parsed response, mostly wrapped in the generic
 * BaseBean envelope. Most methods take a @HeaderMap that the caller builds for every call, so any
 * per-request headers come from the calling code rather than from this interface. Inputs travel in
 * three ways: @Path segments, @Query or @QueryMap parameters, and @Body maps that the configured
 * converter serializes. Every path starts with "/", so Retrofit resolves it from the root of the
 * base URL's host and drops any path the base URL has. Some methods share one endpoint but differ
 * in the declared result type, such as the two upload methods, the two chat-send methods and the
 * two red-envelope-log queries; getUploadInfoTwo instead takes a full @Url, sends raw bytes as
 * application/octet-stream, and returns the bare Response so the caller reads the status itself.
 */
package com.ixbevo.closerange.api;

import com.google.gson.JsonObject;
import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.BlacklistListBean;
import com.ixbevo.closerange.bean.CollectionBean;
import com.ixbevo.closerange.bean.FinancialLogListBean;
import com.ixbevo.closerange.bean.GetKeyBean;
import com.ixbevo.closerange.bean.GetUploadInfoBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.bean.LevelPowerbean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.MerchantVerificationBean;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.OfficialNoticeBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.bean.RedEnvelopeDetailInfoBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.bean.RedEnvelopeInfoBean;
import com.ixbevo.closerange.bean.RedEnvelopeReceiveDetailInfoBean;
import com.ixbevo.closerange.bean.ReviewBean;
import com.ixbevo.closerange.bean.SetKeyBean;
import com.ixbevo.closerange.bean.ShieldUserInfoBean;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.bean.SysRateGetBean;
import com.ixbevo.closerange.bean.TestBean;
import com.ixbevo.closerange.bean.UpdateUserInfoBean;
import com.ixbevo.closerange.bean.UserAcountBalanceInfoBean;
import com.ixbevo.closerange.bean.UserBankInfoBean;
import com.ixbevo.closerange.bean.UserCertificationAddBean;
import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.socket.response.MessageResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 所有请求接口
 */
public interface RequestApi {

    /**
     * 测试接口
     * @param cityname
     * @param key
     * @return
     */
    @GET("/weather/{owner}")
    Observable<TestBean<JsonObject>> getCall(@Path("owner") String owner,
                                             @Query("cityname") String cityname,
                                             @Query("key") String key);


    @GET("/{owner}")
    Observable<TestBean<String>> getTime(@Path("owner") String owner);

    /**
     * app 获取所有分类
     */
    @GET("/kind/contentKind/getKind")
    Observable<BaseBean<List<SortBean>>> getAllSort(@HeaderMap Map<String, Object> map);

    /**
     * 获取热门排序
     * @param map
     * @return
     */
    @GET("/kind/contentKind/getHotKind")
    Observable<BaseBean<List<SortBean>>> getHotSort(@HeaderMap Map<String, Object> map);


    /**
     * 添加分类
     * @param map
     * @return
     */
    @GET("/kind/contentKind/addKind")
    Observable<BaseBean<SortBean>> addArticleSort(@HeaderMap Map<String, Object> headerData,
                                                  @QueryMap Map<String, Object> map);


    /**
     * app 帖子列表
     *
     * @param
     * @return
     */

    @GET("/cms/content/list")
    Observable<BaseBean<ListBean<NoticeBean>>> loadContentList(@HeaderMap Map<String, Object> headerData,
                                                               @QueryMap Map<String, Object> map);

    /**
     * 获取登录密钥
     * @param map
     * @return
     */
    @GET("/crypto/getKey")
    Observable<BaseBean<GetKeyBean>> getKey(@HeaderMap Map<String, Object> map);


    /**
     * 加密登录
     * @param map
     * @param body
     * @return
     */
    @POST("/crypto/setKey")
    Observable<BaseBean<SetKeyBean>> setKey(@HeaderMap Map<String, Object> map,
                                            @Body Map<String, Object> body);


    /**
     * 通过手机号码登入
     *
     * @param body
     * @return
     */
    @POST("/ums/account/loginByCellphone")
    Observable<BaseBean<LoginByCellphoneBean>> loginByCellphone(@HeaderMap Map<String, Object> headerData,
                                                                @Body Map<String, Object> body);


    /**
     * 保存推送 DeviceToken
     *
     * @param body
     * @return
     */
    @POST("/ums/account/saveDeviceToken")
    Observable<BaseBean<String>> saveDeviceToken(@HeaderMap Map<String, Object> headerData,
                                                 @Body Map<String, Object> body);

    /**
     * 发送登入短信验证码
     *
     * @param body
     * @return
     */
    @POST("/sms/sendQuickLoginSmsCode")
    Observable<BaseBean<NULLBean>> sendQuickLoginSmsCode(@HeaderMap Map<String, Object> headerData,
                                                         @Body Map<String, Object> body);

    /**
     * 快捷登入
     *
     * @param body
     * @return
     */
    @POST("/ums/account/quickLogin")
    Observable<BaseBean<LoginByCellphoneBean>> quickLogin(@HeaderMap Map<String, Object> headerData,
                                                          @Body Map<String, Object> body);

    /**
     * 发送注册短信
     *
     * @param body
     * @return
     */
    @POST("/sms/sendRegisterSmsCode")
    Observable<BaseBean<NULLBean>> sendRegisterSmsCode(@HeaderMap Map<String, Object> headerData,
                                                       @Body Map<String, Object> body);

    /**
     * 注册账户（手机号码）
     *
     * @param body
     * @return
     */
    @POST("/ums/account/regByCellphone")
    Observable<BaseBean<UpdateUserInfoBean>> regByCellphone(@HeaderMap Map<String, Object> headerData,
                                                            @Body Map<String, Object> body);


    /**
     * 修改密码
     *
     * @param body
     * @return
     */
    @PUT("/ums/account/modifyPassword")
    Observable<BaseBean<NULLBean>> changePassword(@HeaderMap Map<String, Object> headerData,
                                                  @Body Map<String, Object> body);


    /**
     * 发送忘记密码验证码
     *
     * @param body
     * @return
     */
    @POST("/sms/sendForgetPasswordSmsCode")
    Observable<BaseBean<NULLBean>> sendForgetPasswordSmsCode(@HeaderMap Map<String, Object> headerData,
                                                             @Body Map<String, Object> body);


    /**
     * 填写短信忘记密码验证码
     *
     * @param body
     * @return
     */
    @PUT("/ums/account/forgetPassword")
    Observable<BaseBean<NULLBean>> forgetPassword(@HeaderMap Map<String, Object> headerData,
                                                  @Body Map<String, Object> body);

    /**
     * 添加评论
     *
     * @param body
     * @return
     */
    @POST("/cms/comment/add")
    Observable<BaseBean<NULLBean>> commentAdd(@HeaderMap Map<String, Object> headerData,
                                               @Body Map<String, Object> body);


    /**
     * 点击举报
     *
     * @param body
     * @return
     */
    @POST("/cms/complaint/add")
    Observable<BaseBean<NULLBean>> complaintAdd(@HeaderMap Map<String, Object> headerData,
                                                @Body Map<String, Object> body);


    /**
     * 通知详情页面
     *
     * @return
     */
    @GET("/cms/content/{id}")
    Observable<BaseBean<NoticeDetailBean>> loadContentDetail(@Path(value = "id") String id,
                                                             @HeaderMap Map<String, Object> headerData,
                                                             @Query("lat") String lat,
                                                             @Query("lon") String lon);


    /**
     * 获取评论列表
     *
     * @return
     */
    @GET("/cms/comment/list/{contentId}")
    Observable<BaseBean<ListBean<ReviewBean>>> loadCommentList(@Path(value = "contentId") String contentId,
                                                               @HeaderMap Map<String, Object> headerData,
                                                               @QueryMap Map<String, Object> map);


    /**
     * 添加评论回复
     *
     * @param body
     * @return
     */
    @POST("/cms/comment/changchangadd")
    Observable<BaseBean<NULLBean>> addSubComment(@HeaderMap Map<String, Object> headerData,
                                               @Body Map<String, Object> body);

    /**
     * 获取子评论
     *
     * @param commentId
     * @return
     */
    @GET("/cms/comment/list/comment/{commentId}")
    Observable<BaseBean<ListBean<ReviewBean>>> getSubComment(@Path(value = "commentId") String commentId,
                                                            @HeaderMap Map<String, Object> headerData,
                                                            @QueryMap Map<String, Object> map);


    /**
     * 卖赏
     *
     * @param body
     * @return
     */
    @POST("/pay/reward/add")
    Observable<BaseBean<PayBean>> rewardAdd(@HeaderMap Map<String, Object> headerData,
                                            @Body Map<String, Object> body);


    /**
     * 添加无红包提现帖
     * @param body
     * @return
     */
    @POST("/cms/content/addByNoRedEnvelope")
    Observable<BaseBean<NULLBean>> addByNoRedEnvelope(@HeaderMap Map<String, Object> headerData,
                                               @Body Map<String, Object> body);


    /**
     * 添加有红包提现帖
     *
     * @param body
     * @return
     */
    @POST("/cms/content/addByRedEnvelope")
    Observable<BaseBean<PayBean>> addByRedEnvelope(@HeaderMap Map<String, Object> headerData,
                                                   @Body Map<String, Object> body);

    /**
     * 查询支付订单
     *
     * @param body
     * @return
     */
    @POST("/pay/order/query")
    Observable<BaseBean<PayQueryBean>> payQuery(@HeaderMap Map<String, Object> headerData,
                                                @Body Map<String, Object> body);

    /**
     * 发送微信提现申请
     *
     * @param body
     * @return
     */
    @POST("/pay/withdraw/addWithdraw")
    Observable<BaseBean<NULLBean>> sendWeChatWithDraw(@HeaderMap Map<String, Object> headerData,
                                                      @Body Map<String, Object> body);

    /**
     * 提现信息
     *
     * @param body
     * @return
     */
    @POST("/pay/withdraw/add")
    Observable<BaseBean<NULLBean>> withdrawAdd(@HeaderMap Map<String, Object> headerData,
                                               @Body Map<String, Object> body);


    /**
     * 获取会员等级名称
     *
     * @param id
     * @return
     */
    @GET("/ums/level/{id}")
    Observable<BaseBean<String>> getUserLevelInfo(@Path(value = "id") String id,
                                                  @HeaderMap Map<String, Object> headerData);

    /**
     * 查询我屏蔽的用户
     *
     * @param headerData
     * @return
     */
    @GET("/shield/getMyShield")
    Observable<BaseBean<List<ShieldUserInfoBean>>> getMyShieldUser(@HeaderMap Map<String, Object> headerData,
                                                                   @QueryMap Map<String, Object> map);

    /**
     * 上传图片(单个)
     *
     * @param headerData
     * @param imageFile
     * @return
     */
    @Multipart
    @POST("/dfs/upload-log/getUploadFile")
    Observable<BaseBean<List<String>>> upLoadSingleImage(
            @Part MultipartBody.Part imageFile,
            @HeaderMap Map<String, Object> headerData);

    /**
     * 上传图片(多个)
     *
     * @param headerData
     * @param imageFile
     * @return
     */
    @Multipart
    @POST("/dfs/upload-log/getUploadFile")
    Observable<BaseBean<List<String>>> upLoadImage(
            @Part List<MultipartBody.Part> imageFile,
            @HeaderMap Map<String, Object> headerData);

    /**
     * 好友关系页面获取好友列表
     *
     * @param headerData
     * @return
     */
    @GET("/follow/user/getMyFollow")
    Observable<BaseBean<List<MyAttention>>> getAllAttentionUser(@HeaderMap Map<String, Object> headerData);

    /**
     * 好友关系获取关注我的
     *
     * @param headerData
     * @return
     */
    @GET("/follow/user/getFollowMe")
    Observable<BaseBean<List<MyAttention>>> getAllAttentionMeUser(@HeaderMap Map<String, Object> headerData);

    /**
     * 关注用户
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/follow/user/addFollow")
    Observable<BaseBean<NULLBean>> attentionUser(@HeaderMap Map<String, Object> headerData,
                                                 @QueryMap Map<String, Object> map);

    /**
     * 取消关注
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/follow/user/delFollow")
    Observable<BaseBean<String>> delAttentionUser(@HeaderMap Map<String, Object> headerData,
                                                  @QueryMap Map<String, Object> map);

    /**
     * 获取关注用户的帖子
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/cms/content/queryContentByFollow")
    Observable<BaseBean<NULLBean>> getMyAttentionUserContent(@HeaderMap Map<String, Object> headerData,
                                                             @QueryMap Map<String, Object> map);

    /**
     * 提交位置信息
     *
     * @param headerData
     * @return
     */
    @POST("/ums/location/AddEverLocation")
    Observable<BaseBean<NULLBean>> AddEverLocation(@HeaderMap Map<String, Object> headerData,
                                                   @Body Map<String, Object> body);

    /**
     * 获取当前位置
     *
     * @param headerData
     * @return
     */
    @GET("/ums/location/queryEverLocation")
    Observable<BaseBean<QueryEverLocationBean>> queryEverLocation(@HeaderMap Map<String, Object> headerData);

    /**
     * 屏蔽用户
     * {
     * "appUserShieldId": "string"
     * }
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/shield/saveShield")
    Observable<BaseBean<String>> shieldUser(@HeaderMap Map<String, Object> headerData,
                                            @QueryMap Map<String, Object> map);

    /**
     * 取消屏蔽
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/shield/delShield")
    Observable<BaseBean<String>> delShieldUser(@HeaderMap Map<String, Object> headerData,
                                               @QueryMap Map<String, Object> map);

    /**
     * 根据用户id获取所有发帖列表
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/cms/content/list/{userId}")
    Observable<BaseBean<ListBean<NoticeBean>>> contentListUserId(@Path(value = "userId") String contentId,
                                                                 @HeaderMap Map<String, Object> headerData,
                                                                 @QueryMap Map<String, Object> map);

    /**
     * 查询全部收藏表文章id列表
     *
     * @param headerData
     * @return
     */
    @GET("/collection/content/getMyCollection")
    Observable<BaseBean<List<CollectionBean>>> getAllCollectionArticle(@HeaderMap Map<String, Object> headerData);

    /**
     * 收藏文章
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/collection/content/addCollection")
    Observable<BaseBean<String>> addCollectionArticle(@HeaderMap Map<String, Object> headerData,
                                         @QueryMap Map<String, Object> map);

    /**
     * 取消收藏文章
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/collection/content/delCollection")
    Observable<BaseBean<String>> cancelCollectionArticle(@HeaderMap Map<String, Object> headerData,
                                            @QueryMap Map<String, Object> map);

    /**
     * 查询我的等级与会员特权信息（调用用户详情接口）
     *
     * @param headerData
     * @param id         用户id
     * @return
     */
    @GET("/ums/detail/{id}")
    Observable<BaseBean<GetUserDetailBean>> getUserDetail(@Path(value = "id") String id,
                                                          @HeaderMap Map<String, Object> headerData);

    /**
     * 更新用户详情
     *
     * @param id         用户id
     * @param headerData
     * @param body
     * @return
     */
    @POST("/ums/detail/{id}")
    Observable<BaseBean<NULLBean>> upUserDetail(@Path(value = "id") String id,
                                                @HeaderMap Map<String, Object> headerData,
                                                @Body Map<String, Object> body);

    /**
     * 查询全部用户等级信息
     *
     * @param headerData
     * @return
     */
    @GET("/ums/level/getLevelPower")
    Observable<BaseBean<List<LevelPowerbean>>> getLevelInfo(@HeaderMap Map<String, Object> headerData);

    /**
     * 获取我的商户信息
     *
     * @param headerData
     * @return
     */
    @GET("/user/merchant/getMyMerchant")
    Observable<BaseBean<MerChantReViewBean>> getMyMerChant(@HeaderMap Map<String, Object> headerData);

    /**
     * 添加商户
     *
     * @param headerData
     * @param map        商户信息
     * @return
     */
    @GET("/user/merchant/addMerchant")
    Observable<BaseBean<MerchantVerificationBean>> addMyMerchant(@HeaderMap Map<String, Object> headerData, @QueryMap Map<String, Object> map);

    /**
     * 获取上传信息
     *
     * @param headerData
     * @return
     */
    @GET("/dfs/upload-log/getUploadInfo")
    Observable<BaseBean<GetUploadInfoBean>> getUploadInfo(@HeaderMap Map<String, Object> headerData);

    /**
     * 上传第二步
     *
     * @param g
     */
    @Headers("Content-Type:application/octet-stream")
    @PUT
    Observable<retrofit2.Response<Void>> getUploadInfoTwo(@Url String g, @Body byte[] requestBody);


    /**
     * 发帖提现密码
     *
     * @param headerData
     * @return
     */
    @POST("/cms/content/updateContent")
    Observable<BaseBean<String>> upDateContent(@HeaderMap Map<String, Object> headerData,
                                                       @QueryMap Map<String, Object> map);


    /**
     * 获取我评论过的帖子
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/cms/content/getMyCommentContent")
    Observable<BaseBean<ListBean<NoticeBean>>> getMyCommentContentList(@HeaderMap Map<String, Object> headerData,
                                                                       @QueryMap Map<String, Object> map);

    /**
     * 记录id删除帖子
     *
     * @param headerData
     * @param userId
     * @param map
     * @return
     */
    @GET("/cms/content/delContent/{userId}")
    Observable<BaseBean<String>> delMyPostArticle(@HeaderMap Map<String, Object> headerData,
                                                            @Path(value = "userId") String userId,
                                                            @QueryMap Map<String, Object> map);

    /**
     * 申请成为官方认证
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/user/organizeAuth/addMerchant")
    Observable<BaseBean<NULLBean>> uploadOrganCertificationInfo(@HeaderMap Map<String, Object> headerData,
                                                                @QueryMap Map<String, Object> map);

    /**
     * 个人认证信息
     *
     * @param headerData
     * @return
     */
    @GET("/ums/user-certification/add")
    Observable<BaseBean<UserCertificationAddBean>> userCertificationAdd(@HeaderMap Map<String, Object> headerData);

    /**
     * 发送绑定手机短信验证
     *
     * @param headerData
     * @param map        cellphone
     * @return
     */
    @POST("/sms/sendBindSms")
    Observable<BaseBean<String>> sendBindingPhoneSMSCode(@HeaderMap Map<String, Object> headerData,
                                                         @Body Map<String, Object> map);

    /**
     * 绑定微信号给手机号
     *
     * @param headerData
     * @param map
     * @return
     */
    @POST("/ums/account/translateByWeChat")
    Observable<BaseBean<WeChatBindPhoneBean>> bindingPhone(@HeaderMap Map<String, Object> headerData,
                                                           @Body Map<String, Object> map);

    /**
     * 用户微信登录
     *
     * @param headerData
     * @param map
     * @return
     */
    @POST("/ums/account/loginByWeChat")
    Observable<BaseBean<WeChatBindPhoneBean>> loginByWeChat(@HeaderMap Map<String, Object> headerData,
                                                            @Body Map<String, Object> map);

    /**
     * 查询银行信息列表
     *
     * @param headerData
     * @return
     */
    @GET("/pay/bankcard/list")
    Observable<BaseBean<ListBean<UserBankInfoBean>>> bankcardList(@HeaderMap Map<String, Object> headerData,
                                                                  @Query("page") int page,
                                                                  @Query("pageSize") int pageSize);


    /**
     * 获取官方通知列表
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/notice/list")
    Observable<BaseBean<OfficialNoticeBean>> getNoticeList(@HeaderMap Map<String, Object> headerData,
                                                           @QueryMap Map<String, Object> map);

    /**
     * 是否接受私信消息
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/ums/account/setMSGAuth")
    Observable<BaseBean<NULLBean>> setMessageAuth(@HeaderMap Map<String, Object> headerData,
                                                  @QueryMap Map<String, Object> map);

    /**
     * 获取当前版本信息
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/ums/account/getVersion")
    Observable<BaseBean<String>> getAppVersion(@HeaderMap Map<String, Object> headerData,
                                                 @QueryMap Map<String, Object> map);
    /**
     * 创建银行信息
     *
     * @param headerData
     * @param map
     * @return
     */
    @POST("/pay/bankcard/add")
    Observable<BaseBean<NULLBean>> bankcardAdd(@HeaderMap Map<String, Object> headerData,
                                               @Body Map<String, Object> map);
    /**
     * 获取用户全部余额
     *
     * @param headerData
     * @return
     */
    @GET("/ums/account/userSeeMoney")
    Observable<BaseBean<UserAcountBalanceInfoBean>> getUserAccountBalance(@HeaderMap Map<String, Object> headerData);

    /**
     * 移除银行信息
     *
     * @param headerData
     * @param id
     * @return
     */
    @DELETE("/pay/bankcard/{id}")
    Observable<BaseBean<NULLBean>> bankcardDel(@Path(value = "id") String id,
                                               @HeaderMap Map<String, Object> headerData);

    /**
     * 获取流水列表
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/pay/financial-log/list")
    Observable<BaseBean<ListBean<FinancialLogListBean>>> financialLogList(@HeaderMap Map<String, Object> headerData,
                                                                          @QueryMap Map<String, Object> map);

    /**
     * 获取今日发帖提示信息（Toast）
     *
     * @param headerData
     * @return
     */
    @GET("/cms/content/getMyReleaseByToday")
    Observable<BaseBean<PostToastInfoBean>> getPostPageToast(@HeaderMap Map<String, Object> headerData);

    /**
     * 创建黑名单
     *
     * @param headerData
     * @param map
     * @return
     */
    @POST("/ums/blacklist/add")
    Observable<BaseBean<NULLBean>> blacklistAdd(@HeaderMap Map<String, Object> headerData,
                                                @Body Map<String, Object> map);

    /**
     * 获取用户域的黑名单列表
     *
     * @param headerData
     * @return
     */
    @GET("/ums/blacklist/list")
    Observable<BaseBean<ListBean<BlacklistListBean>>> blacklistList(@HeaderMap Map<String, Object> headerData,
                                                                    @Query("page") int no,
                                                                    @Query("pageSize") int size);

    /**
     * 移除黑名单
     *
     * @param headerData
     * @param id
     * @return
     */
    @DELETE("/ums/blacklist/del/{id}")
    Observable<BaseBean<NULLBean>> blacklistDel(@Path(value = "id") String id,
                                                @HeaderMap Map<String, Object> headerData);
    /**
     * 获取系统费率
     *
     * @param headerData
     * @return
     */
    @GET("/system/sys-rate/get")
    Observable<BaseBean<SysRateGetBean>> sysRateGet(@HeaderMap Map<String, Object> headerData);
    /**
     * 获取未查看过的聊天信息
     *
     * @param headerData
     * @return
     */
    @GET("/wss/chatMsg/getUnreadMsg")
    Observable<BaseBean<List<MessageResponse>>> getNoReadMessage(@HeaderMap Map<String, Object> headerData);

    /**
     * 告知服务器此消息已经接受  根据id
     * @param headerData
     * @param msgId
     * @return
     */
    @POST("/wss/chatMsg/delUnreadMsg")
    Observable<BaseBean<String>> getNoReadMessageSuccess(@HeaderMap Map<String, Object> headerData,
                                                                 @Query("msgId") String msgId);
    /**
     * 查看用户等级和任务中心状态
     *
     * @param headerData
     * @return
     */
    @GET("/ums/level/anGetMyLevel")
    Observable<BaseBean<LevelInfoBean>> getUserLevelAndTask(@HeaderMap Map<String, Object> headerData);
    /**
     * 用户端搜索帖子
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/cms/content/seachList")
    Observable<BaseBean<ListBean<NoticeBean>>> getSearchContentInfo(@HeaderMap Map<String, Object> headerData,
                                                       @QueryMap Map<String, Object> map);
    /**
     * 查询我的红包抢购结果和剩余红包信息
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/pay/red-envelope/androidGetRedEnvelope")
    Observable<BaseBean<RedEnvelopeInfoBean>> getRedEnvelopeGrabType(@HeaderMap Map<String, Object> headerData,
                                                                            @QueryMap Map<String, Object> map);

    /**
     * 抢红包
     *
     * @param headerData
     * @param map
     * @return
     */
    @POST("/pay/red-envelope/grab")
    Observable<BaseBean<RedEnvelopeGrabBean>> redEnvelopeGrab(@HeaderMap Map<String, Object> headerData,
                                                              @Body Map<String, Object> map);
    /**
     * 发送私信文字消息
     *
     * @param headerData
     * @param map
     * @return
     */
    @POST("/wss/chatMsg/sendMsg")
    Observable<BaseBean<String>> sendChatMsg(@HeaderMap Map<String, Object> headerData,
                                              @Body Map<String, Object> map);
    /**
     * 发送私信图片消息
     *
     * @param headerData
     * @param map
     * @return
     */
    @POST("/wss/chatMsg/sendMsg")
    Observable<BaseBean<String>> sendChatImage(@HeaderMap Map<String, Object> headerData,
                                              @Body Map<String, Object> map);

    /**
     * 官方推荐帐号
     * @param headerData
     * @param map
     * @return
     */
    @POST("/ums/account/getRecommend")
    Observable<BaseBean<List<MyAttention.UserBean>>> loadOfficialRecommendationAttentionAccount(@HeaderMap Map<String, Object> headerData,
                                                                                                @Body Map<String, Object> map);

    /**
     * 查询抢红包详情
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/pay/red-envelope-log/seeConnect")
    Observable<BaseBean<RedEnvelopeDetailInfoBean>> getRedEnvelopeGrabDetailInfo(@HeaderMap Map<String, Object> headerData,
                                                                                 @QueryMap Map<String, Object> map);
    /**
     * 查询抢红包接受历史记录
     *
     * @param headerData
     * @param map
     * @return
     */
    @GET("/pay/red-envelope-log/seeConnect")
    Observable<BaseBean<RedEnvelopeReceiveDetailInfoBean>> getRedEnevlopeReceiveInfo(@HeaderMap Map<String, Object> headerData,
                                                                                     @QueryMap Map<String, Object> map);
    /**
     * 查询用户过滤信息
     */
    @GET("/ums/account/getState")
    Observable<BaseBean<AdFilterBean>> getMyReleaseFilterInfo(@QueryMap Map<String, Object> map);

}
