/*
 * Declares the Retrofit endpoints the app calls. Each method maps to one relative path, resolved
 * against the base URL of whichever Retrofit instance builds the interface, and returns an RxJava
 * Observable that sends the request when subscribed. Most calls are POSTs whose parameters travel
 * as a Gson JsonObject body; the two GETs take either a query parameter or nothing. Responses come
 * wrapped in BaseResponse, handled by BaseObserver, or in BaseListResponse, handled by
 * BaseListObserver; both treat code 200 as success. logUpload is the exception: it reads
 * LogJsonBean unwrapped, so neither observer type fits it.
 */
package com.cytaza.globalspeed.http;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.entity.AppClassEntity;
import com.cytaza.globalspeed.entity.BankPayBean;
import com.cytaza.globalspeed.entity.BankPreOrderBean;
import com.cytaza.globalspeed.entity.ChannelEntity;
import com.cytaza.globalspeed.entity.ComboEntity;
import com.cytaza.globalspeed.entity.CommentCountEntity;
import com.cytaza.globalspeed.entity.CommentEntity;
import com.cytaza.globalspeed.entity.CommonInfoWithDynamicEntity;
import com.cytaza.globalspeed.entity.CommunityEntity;
import com.cytaza.globalspeed.entity.EndorseCountEntity;
import com.cytaza.globalspeed.entity.FeedbackEntity;
import com.cytaza.globalspeed.entity.FreeVipEntity;
import com.cytaza.globalspeed.entity.GainMember;
import com.cytaza.globalspeed.entity.GoldDetailEntity;
import com.cytaza.globalspeed.entity.HotAppEntity;
import com.cytaza.globalspeed.entity.IsshowEntity;
import com.cytaza.globalspeed.entity.LogJsonBean;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.entity.MessageEntity;
import com.cytaza.globalspeed.entity.NewHotAppEntity;
import com.cytaza.globalspeed.entity.OpenVPNAccountEntity;
import com.cytaza.globalspeed.entity.OrderEntity;
import com.cytaza.globalspeed.entity.PackageNameBean;
import com.cytaza.globalspeed.entity.PackageNameListEntity;
import com.cytaza.globalspeed.entity.ShowUserInfo;
import com.cytaza.globalspeed.entity.SpeedEntity;
import com.cytaza.globalspeed.entity.SpeedLineEntity;
import com.cytaza.globalspeed.entity.SsrEntity;
import com.cytaza.globalspeed.entity.TencentQosEntity;
import com.cytaza.globalspeed.entity.UpdateGoldNumEntity;
import com.cytaza.globalspeed.entity.VIPEntity;
import com.cytaza.globalspeed.entity.VPNConfigEntity;
import com.cytaza.globalspeed.entity.VersionEntity;
import com.cytaza.globalspeed.entity.VpnLinkEntity;
import com.cytaza.paylib.wxpay.WxPayEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api接口列表
 */
public interface ApiService {

    // 登录
    @POST("api/sp/login")
    Observable<BaseResponse<LoginEntity>> login(@Body JsonObject params);

    // 获取广告配置
    @POST("api/temp/getConfig")
    Observable<BaseResponse<String>> getAdsConfig();

    // 一键登录
    @POST("api/sp/one/key/login")
    Observable<BaseResponse<LoginEntity>> quickLogin(@Body JsonObject params);

    // 注销账号
    @POST("api/speed/spusermanage/cancellation/account")
    Observable<BaseResponse<String>> logout(@Body JsonObject params);

    // 获取加速线路
    @POST("api/sproutelink/getList")
    Observable<BaseResponse<List<SpeedLineEntity>>> getSpeedLine();

    // 获取applist
    @POST("api/speed/spapp/listByCategoryId")
    Observable<BaseListResponse<NewHotAppEntity>> getnew_AppList(@Body JsonObject params);

    // 根据分类id查询app
    @POST("api/speed/spapp/AceListByCategoryId")
    Observable<BaseListResponse<HotAppEntity>> getAppList(@Body JsonObject params);

    // app模糊搜索
    @POST("api/speed/spapp/fuzzySearch")
    Observable<BaseListResponse<HotAppEntity>> searchApp(@Body JsonObject params);

    // 获取用户信息
    @POST("api/speed/spusermanage/info")
    Observable<BaseResponse<VIPEntity>> getVipInfo(@Body JsonObject params);

    // 获取applist分类列表
    @POST("api/speed/spappcategory/list")
    Observable<BaseResponse<List<AppClassEntity>>> getAppClassList(@Body JsonObject params);

    // 获取套餐
    @POST("api/speed/spproduct/list")
    Observable<BaseResponse<ComboEntity>> getComboList(@Body JsonObject params);

    // 生成支付宝支付订单
    @POST("api/ali/pay/order")
    Observable<BaseResponse<String>> aliPay(@Body JsonObject params);

    /**
     * Takes the same JsonObject body and String result as aliPay but posts to a separate path.
     * Nothing here links the two, so the method a caller picks alone decides which server route
     * builds the order.
     */
    @POST("api/aliPayUnify/order")
    Observable<BaseResponse<String>> aliPayNew(@Body JsonObject params);

    // 生成微信支付订单
    @POST("api/wx/pay/order")
    Observable<BaseResponse<WxPayEntity>> wxPay(@Body JsonObject params);

    /**
     * Counterpart of wxPay on its own path. Both map data into WxPayEntity from the pay library,
     * so switching routes does not change how the result is handled.
     */
    @POST("api/wxPayUnify/order")
    Observable<BaseResponse<WxPayEntity>> wxPayNew(@Body JsonObject params);

    // 获取版本号
    @POST("api/spversionmanage/platform")
    Observable<BaseResponse<VersionEntity>> getVersionInfo(@Body JsonObject params);

    // 获取账号
    @POST("api/splink/link/1")
    Observable<BaseResponse<VpnLinkEntity>> getVpnAccount(@Body JsonObject params);

    // 获取账号
    @POST("api/spopenvpn/getipId")
    Observable<BaseResponse<OpenVPNAccountEntity>> openvpnAccount();

    // 上传心跳日志
    @POST("api/spopenvpn/heartBeatJson")
    Observable<LogJsonBean> logUpload(@Body JsonObject params);

    // 开启加速
    @POST("api/qos/applyResource")
    Observable<BaseResponse<SpeedEntity>> startSpeed(@Body JsonObject params);

    // 停止加速
    @POST("api/qos/releaseResource")
    Observable<BaseResponse<String>> stopSpeed(@Body JsonObject params);

    // 获取VPN配置
    @POST("api/spdns/getRouteLink")
    Observable<BaseResponse<VPNConfigEntity>> getVPNConfig(@Body JsonObject params);

    // 访问量统计
    @POST("api/statics/add/pv")
    Observable<BaseResponse<String>> addPv(@Body JsonObject params);

    /**
     * Like the other write calls typed BaseResponse<String>, the caller only learns success from
     * the code and message, because data is a plain String.
     */
    @POST("api/speed/spapp/recordsSave")
    Observable<BaseResponse<String>> addRecord(@Body JsonObject params);

    // 获取验证码
    @GET("msg/sp/send/code")
    Observable<BaseResponse<String>> getValidateCode(@Query("mobile") String mobile);

    // 提交反馈
    @POST("api/sug/save")
    Observable<BaseResponse<String>> submitFeedback(@Body JsonObject params);

    //提交区域
    @POST("api/sug/save")
    Observable<BaseResponse<String>> submitRegion(@Body JsonObject params);

    // 兑换CDK
    @POST("api/speed/cdk/exchange")
    Observable<BaseResponse<String>> exchangeCDK(@Body JsonObject params);

    //app 反馈
    @POST("api/speed/spfeedback/appSave")
    Observable<BaseResponse<String>> addApp(@Body JsonObject params);

    // 获取反馈历史
    @POST("api/sug/list")
    Observable<BaseResponse<FeedbackEntity>> getFeedBackHistory(@Body JsonObject params);

    // 获取订单列表
    @POST("api/speed/spordermanage/getList")
    Observable<BaseListResponse<OrderEntity>> getOrderList(@Body JsonObject params);

    // 实名认证
    @POST("api/speed/spusermanage/verifyIdentity")
    Observable<BaseResponse<String>> realNameVerify(@Body JsonObject params);

    // 确认弹窗图片是否修改
    @POST("api/sp/alterPic")
    Observable<BaseResponse<String>> showPopup();

    // 社区列表
    @POST("api/speed/spContentManage/list")
    Observable<BaseResponse<CommunityEntity>> getCommunityList(@Body JsonObject params);

    /**
     * Posts to the content-detail path, so the comments arrive inside the CommentEntity that data
     * is mapped to, not as a bare list.
     */
    @POST("api/speed/spContentManage/getContentDetailById")
    Observable<BaseResponse<CommentEntity>> getCommentList(@Body JsonObject params);

    /**
     * Adding and deleting a review both return only a String payload. Success is judged by the
     * response code, which BaseObserver checks before onSuccess is reached.
     */
    @POST("api/speed/spContentManage/addReview")
    Observable<BaseResponse<String>> addComment(@Body JsonObject params);

    @POST("api/speed/spContentManage/deleteReview")
    Observable<BaseResponse<String>> deleteComment(@Body JsonObject params);

    /**
     * One call returns the review count and the endorse count together in a CommentCountEntity.
     */
    @POST("api/speed/spContentManage/showReviewAndEndorseCount")
    Observable<BaseResponse<CommentCountEntity>> getCommentCount(@Body JsonObject params);

    /**
     * Endorsing returns an EndorseCountEntity rather than a bare String status.
     */
    @POST("api/speed/spContentManage/addEndorse")
    Observable<BaseResponse<EndorseCountEntity>> endorse(@Body JsonObject params);

    /**
     * The three goldCoin endpoints share one path prefix. Each has its own result type: details,
     * the free-VIP service list, and the coin change.
     */
    @POST("api/goldCoin/goldDetails")
    Observable<BaseResponse<GoldDetailEntity>> getGoldDetail(@Body JsonObject params);

    @POST("api/goldCoin/showAllService")
    Observable<BaseResponse<FreeVipEntity>> freeVipList(@Body JsonObject params);

    @POST("api/goldCoin/changeGold")
    Observable<BaseResponse<UpdateGoldNumEntity>> updateGoldNum(@Body JsonObject params);

    /**
     * The message list is wrapped in BaseListResponse, so it is consumed through BaseListObserver,
     * whose onSuccess receives data.records.
     */
    @POST("api/spmessage/getList")
    Observable<BaseListResponse<MessageEntity>> getMessageList(@Body JsonObject params);

    /**
     * Here data is a bare JSON array mapped straight to a List of PackageNameBean, unlike the list
     * endpoints that go through BaseListResponse.
     */
    @POST("api/spopenvpn/domainManage")
    Observable<BaseResponse<List<PackageNameBean>>> getDomainManage(@Body JsonObject params);

    /**
     * Takes no body. data is read as a JSON object of string keys to string values into a Map.
     */
    @POST("api/sproutelink/getRegion")
    Observable<BaseResponse<Map<String,String>> > getRegion();

    @POST("api/welfare/gainMember")
    Observable<BaseResponse<GainMember>> gainMember();


    // 访问量统计
    @POST("api/statics/add/uv")
    Observable<BaseResponse<String>> addUv(@Body JsonObject params);

    // 日活统计
    @POST("api/statics/add/dau")
    Observable<BaseResponse<String>> dau();

    /**
     * Activation report on the android path; its data is only a String.
     */
    @POST("api/sp/baiduLaunch/android")
    Observable<BaseResponse<String>> baiduActivation(@Body JsonObject params);

    /**
     * Channel check on the same android path family. It returns a structured ChannelEntity, where
     * the activation call above returns only a String.
     */
    @POST("api/sp/channelJudge/android")
    Observable<BaseResponse<ChannelEntity>> baiduChannel(@Body JsonObject params);

    @POST("api/sponlinetime/test")
    Observable<BaseResponse<String>> timeOnline();

    @POST("api/speed/spusermanage/CommonInfoWithDynamic")
    Observable<BaseResponse<CommonInfoWithDynamicEntity>> CommonInfoWithDynamic();

    /**
     * The three test endpoints sit outside the api/ prefix, so under the same base URL they
     * resolve to different server paths from the other payment calls.
     */
    @POST("ali/pay/test/app")
    Observable<BaseResponse<String>> testAlipay();

    @POST("ali/pay/test/app/sign")
    Observable<BaseResponse<String>> testAlipaySign();

    /**
     * The test counterpart that returns WxPayEntity, matching the result type of wxPay and
     * wxPayNew.
     */
    @POST("wx/pay/test/app")
    Observable<BaseResponse<WxPayEntity>> testWXpay();

    /**
     * One of the two GETs. It takes no parameters and reads data as a JSON array of strings into
     * String[].
     */
    @GET("api/speed/spordermanage/onlyDeleteSign")
    Observable<BaseResponse<String[]>> unsubscribe();

    @POST("api/speed/spusermanage/showSJHTActivityTitle")
    Observable<BaseResponse<IsshowEntity>> showSJHTActivityTitle();


    /**
     * Pre-order and pay for a subscription share the order-management prefix. Each posts its own
     * JsonObject and returns its own bean type, and the interface enforces no order between them.
     */
    @POST("api/speed/spordermanage/preSubscriptionOrder")
    Observable<BaseResponse<BankPreOrderBean>> bankPreOrder(@Body JsonObject params);

    @POST("api/speed/spordermanage/subscriptionPay")
    Observable<BaseResponse<BankPayBean>> bankPay(@Body JsonObject params);


    /**
     * data is a JSON boolean held in a boxed Boolean. Gson leaves it null when the field is
     * absent, so callers that unbox it need a null check.
     */
    @POST("api/speed/spordermanage/isSubscriptioning")
    Observable<BaseResponse<Boolean>> isSubscriptioning();

    //判断是否能用银行渠道
    @POST("api/speed/spordermanage/isChannelSub")
    Observable<BaseResponse<Boolean>> isChannelSub();

    /**
     * Unlike the test endpoints above, this test call lives under api/ and takes a body.
     */
    @POST("api/spCMJoint/test")
    Observable<BaseResponse<String>> testIp(@Body JsonObject params);

    //获取包名列表
    @POST("api/sproutelink/getPackageNameList")
    Observable<BaseListResponse<PackageNameListEntity>>  PackageNameList();

    /**
     * The SSR configuration is requested with a body and comes back mapped into SsrEntity.
     */
    @POST("api/spopenvpn/getSSRConfig")
    Observable<BaseResponse<SsrEntity>> getSSRConfig(@Body JsonObject params);

    @POST("api/TencentQos/addDevice")
    Observable<BaseResponse<TencentQosEntity>> getTencentDataKey(@Body JsonObject params);

    // 查询用户信息
    @POST("api/welfare/showUserInfo")
    Observable<BaseResponse<ShowUserInfo>> showUser();
}
