/*
 * Wraps each endpoint of the Retrofit-generated ApiService in a static method that builds that
 * endpoint's Observable and hands it, with the caller's Observer, to setSubscribe. Building the
 * Observable sends nothing; the request goes out only when setSubscribe subscribes, so each public
 * method starts its request and returns at once. All methods share one service proxy from the
 * RetrofitServiceManager singleton, so they share one OkHttpClient with its timeouts, header
 * interceptor and logger. Results and errors reach the Observer on the Android main thread, so
 * callbacks can update views directly.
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state: every method is static, and the only shared state is the service proxy
 * below.
 */
public class NetWorkUtils {
    /**
     * Initialised when NetWorkUtils is first used, which also forces the RetrofitServiceManager
     * singleton to be built. Every thread shares this proxy, and calling its methods only creates
     * cold Observables, so a request is never sent without a subscribe.
     */
    private static ApiService service = RetrofitServiceManager.getInstance().create(ApiService.class);

    /**
     * The phone value goes to getValidateCode unchanged; no format, empty or null check happens in
     * this class.
     */
    public static void getVerCode(String phone, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.getValidateCode(phone);
        setSubscribe(observable,callback);
    }

    /**
     * Later requests carry a token header only once a LoginEntity with a non-empty token has been
     * saved under the "login" key, which TokenHeaderInterceptor reads per request; this method
     * does not save the reply, so the caller must.
     */
    public static void login(JsonObject jsonObject, Observer<BaseResponse<LoginEntity>> callback){
        Observable<BaseResponse<LoginEntity>> observable = service.login(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Like most methods here, it forwards the caller's JsonObject untouched; which keys it must
     * hold is settled between caller and server, not checked in this class.
     */
    public static void getComboList(JsonObject jsonObject, Observer<BaseResponse<ComboEntity>> callback){
        Observable<BaseResponse<ComboEntity>> observable = service.getComboList(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * The reply reaches onNext as a plain String inside BaseResponse; turning it into anything
     * usable is left to the caller.
     */
    public static void aliPay(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.aliPay(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getVipInfo(JsonObject jsonObject, Observer<BaseResponse<VIPEntity>> callback){
        Observable<BaseResponse<VIPEntity>> observable = service.getVipInfo(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Even when only the side effect matters, the caller must pass an Observer, because
     * setSubscribe subscribes with it directly and has no default.
     */
    public static void addPv(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.addPv(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void addUv(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.addUv(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Delivers the same LoginEntity shape as login, so a caller that saves it under "login" gets
     * the same token handling on later requests.
     */
    public static void quickLogin(JsonObject jsonObject, Observer<BaseResponse<LoginEntity>> callback){
        Observable<BaseResponse<LoginEntity>> observable = service.quickLogin(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * The token header still rides on this request if a login is stored, since the interceptor
     * checks storage on each request rather than per call site; clearing the stored login is not
     * done here.
     */
    public static void logout(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.logout(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void submitFeedback(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.submitFeedback(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getFeedbackHistory(JsonObject jsonObject, Observer<BaseResponse<FeedbackEntity>> callback){
        Observable<BaseResponse<FeedbackEntity>> observable = service.getFeedBackHistory(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getVpnAccount(JsonObject jsonObject, Observer<BaseResponse<VpnLinkEntity>> callback){
        Observable<BaseResponse<VpnLinkEntity>> observable = service.getVpnAccount(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Sends no JsonObject; apart from what the ApiService method defines, the request carries only
     * the headers TokenHeaderInterceptor adds, including the token when one is stored.
     */
    public static void timeOnline(Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.timeOnline();
        setSubscribe(observable,callback);
    }

    /**
     * Forwards to the service method showPopup, so trace this endpoint under that name.
     */
    public static void popType(Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.showPopup();
        setSubscribe(observable,callback);
    }

    /**
     * Unlike aliPay, the reply is parsed by Gson into a WxPayEntity before it reaches the
     * Observer.
     */
    public static void wxPay(JsonObject jsonObject, Observer<BaseResponse<WxPayEntity>> callback){
        Observable<BaseResponse<WxPayEntity>> observable = service.wxPay(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getOpenVPNAccount(Observer<BaseResponse<OpenVPNAccountEntity>> callback){
        Observable<BaseResponse<OpenVPNAccountEntity>> observable = service.openvpnAccount();
        setSubscribe(observable,callback);
    }

    /**
     * Uses BaseListResponse rather than BaseResponse; the Observer's type must match the service
     * method's return type exactly, since setSubscribe ties both to one type parameter.
     */
    public static void getOrderList(JsonObject jsonObject, Observer<BaseListResponse<OrderEntity>> callback){
        Observable<BaseListResponse<OrderEntity>> observable = service.getOrderList(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getMessageList(JsonObject jsonObject, Observer<BaseListResponse<MessageEntity>> callback){
        Observable<BaseListResponse<MessageEntity>> observable = service.getMessageList(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getVPNConfig(JsonObject jsonObject, Observer<BaseResponse<VPNConfigEntity>> callback){
        Observable<BaseResponse<VPNConfigEntity>> observable = service.getVPNConfig(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Parallel to aliPay but backed by the separate service method aliPayNew; both stay callable,
     * and the caller chooses which endpoint to hit.
     */
    public static void aliPayNew(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.aliPayNew(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void wxPayNew(JsonObject jsonObject, Observer<BaseResponse<WxPayEntity>> callback){
        Observable<BaseResponse<WxPayEntity>> observable = service.wxPayNew(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Gson builds the List from the reply; no body is sent from here, so the method takes only the
     * callback.
     */
    public static void getSpeedLine(Observer<BaseResponse<List<SpeedLineEntity>>> callback){
        Observable<BaseResponse<List<SpeedLineEntity>>> observable = service.getSpeedLine();
        setSubscribe(observable,callback);
    }

    public static void getVersionInfo(JsonObject jsonObject, Observer<BaseResponse<VersionEntity>> callback){
        Observable<BaseResponse<VersionEntity>> observable = service.getVersionInfo(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void dau(Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.dau();
        setSubscribe(observable,callback);
    }

    public static void baiduActivation(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.baiduActivation(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void baiduChannel(JsonObject jsonObject, Observer<BaseResponse<ChannelEntity>> callback){
        Observable<BaseResponse<ChannelEntity>> observable = service.baiduChannel(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getCommunityList(JsonObject jsonObject, Observer<BaseResponse<CommunityEntity>> callback){
        Observable<BaseResponse<CommunityEntity>> observable = service.getCommunityList(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getCommentList(JsonObject jsonObject,Observer<BaseResponse<CommentEntity>> callback){
        Observable<BaseResponse<CommentEntity>> observable = service.getCommentList(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void addComment(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.addComment(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Returns an EndorseCountEntity instead of a plain String, so the caller can refresh a
     * displayed count from the reply.
     */
    public static void endorse(JsonObject jsonObject, Observer<BaseResponse<EndorseCountEntity>> callback){
        Observable<BaseResponse<EndorseCountEntity>> observable = service.endorse(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void deleteComment(JsonObject jsonObject,Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.deleteComment(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getCommentCount(JsonObject jsonObject, Observer<BaseResponse<CommentCountEntity>> callback){
        Observable<BaseResponse<CommentCountEntity>> observable = service.getCommentCount(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * The data arrives as a List inside BaseResponse, not as a BaseListResponse like getAppList
     * below.
     */
    public static void getAppClassList(JsonObject jsonObject, Observer<BaseResponse<List<AppClassEntity>>> callback){
        Observable<BaseResponse<List<AppClassEntity>>> observable = service.getAppClassList(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getAppList(JsonObject jsonObject,Observer<BaseListResponse<HotAppEntity>> callback){
        Observable<BaseListResponse<HotAppEntity>> observable = service.getAppList(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * A separate service method with its own item type, NewHotAppEntity, so an Observer written
     * for getAppList cannot be reused here.
     */
    public static void getnew_AppList(JsonObject jsonObject,Observer<BaseListResponse<NewHotAppEntity>> callback){
        Observable<BaseListResponse<NewHotAppEntity>> observable = service.getnew_AppList(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Shares BaseListResponse<HotAppEntity> with getAppList, so one Observer type can serve both
     * the listing and the search.
     */
    public static void searchApp(JsonObject jsonObject, Observer<BaseListResponse<HotAppEntity>> callback){
        Observable<BaseListResponse<HotAppEntity>> observable = service.searchApp(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void realNameVerify(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.realNameVerify(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void addApp(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.addApp(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * This class does not record whether a start has been made, so pairing startSpeed with a later
     * stopSpeed is left to the caller.
     */
    public static void startSpeed(JsonObject jsonObject, Observer<BaseResponse<SpeedEntity>> callback){
        Observable<BaseResponse<SpeedEntity>> observable = service.startSpeed(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void stopSpeed(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.stopSpeed(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getTencentDataKey(JsonObject jsonObject, Observer<BaseResponse<TencentQosEntity>> callback){
        Observable<BaseResponse<TencentQosEntity>> observable = service.getTencentDataKey(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void addRecord(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.addRecord(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Builds a fresh empty JsonObject per call, so callers need not supply one and concurrent
     * calls never share a body object.
     */
    public static void freeVipList(Observer<BaseResponse<FreeVipEntity>> callback){
        Observable<BaseResponse<FreeVipEntity>> observable = service.freeVipList(new JsonObject());
        setSubscribe(observable,callback);
    }

    public static void updateGoldNum(JsonObject jsonObject, Observer<BaseResponse<UpdateGoldNumEntity>> callback){
        Observable<BaseResponse<UpdateGoldNumEntity>> observable = service.updateGoldNum(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void getGoldDetail(JsonObject jsonObject, Observer<BaseResponse<GoldDetailEntity>> callback){
        Observable<BaseResponse<GoldDetailEntity>> observable = service.getGoldDetail(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Forwards to the service method PackageNameList; the items come wrapped in BaseListResponse.
     */
    public static void getPackageNameList(Observer<BaseListResponse<PackageNameListEntity>> callback){
        Observable<BaseListResponse<PackageNameListEntity>> observable = service.PackageNameList();
        setSubscribe(observable,callback);
    }

    /**
     * Takes only a callback and forwards to the service method of the same capitalised name.
     */
    public static void CommonInfoWithDynamic(Observer<BaseResponse<CommonInfoWithDynamicEntity>> callback){
        Observable<BaseResponse<CommonInfoWithDynamicEntity>> observable = service.CommonInfoWithDynamic();
        setSubscribe(observable,callback);
    }

    /**
     * Forwards to the service method spelled testAlipay; like the two methods after it, it sends
     * no body from here.
     */
    public static void testAliPay(Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.testAlipay();
        setSubscribe(observable,callback);
    }

    public static void testAlipaySign(Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.testAlipaySign();
        setSubscribe(observable,callback);
    }

    public static void testWXPay(Observer<BaseResponse<WxPayEntity>> callback){
        Observable<BaseResponse<WxPayEntity>> observable = service.testWXpay();
        setSubscribe(observable,callback);
    }

    public static void testIp(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.testIp(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void showSJHTActivityTitle(Observer<BaseResponse<IsshowEntity>> callback){
        Observable<BaseResponse<IsshowEntity>> observable = service.showSJHTActivityTitle();
        setSubscribe(observable,callback);
    }

    public static void getAdsConfig(Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.getAdsConfig();
        setSubscribe(observable,callback);
    }

    public static void getSSRConfig(JsonObject jsonObject,Observer<BaseResponse<SsrEntity>> callback){
        Observable<BaseResponse<SsrEntity>> observable = service.getSSRConfig(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Yields PackageNameBean items, a different type from the PackageNameListEntity items that
     * getPackageNameList returns.
     */
    public static void getDomainManage(JsonObject jsonObject, Observer<BaseResponse<List<PackageNameBean>>> callback){
        Observable<BaseResponse<List<PackageNameBean>>> observable = service.getDomainManage(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * The only method whose Observer receives the raw body type, LogJsonBean, instead of a
     * BaseResponse or BaseListResponse wrapper.
     */
    public static void logUpload(JsonObject jsonObject,Observer<LogJsonBean> callback){
        Observable<LogJsonBean> observable = service.logUpload(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * The reply data is parsed by Gson into a Map from String to String.
     */
    public static void getRegion(Observer<BaseResponse<Map<String, String>>> callback){
        Observable<BaseResponse<Map<String, String>>> observable = service.getRegion();
        setSubscribe(observable,callback);
    }

    public static void submitRegion(JsonObject jsonObject,Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.submitRegion(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void exchangeCDK(JsonObject jsonObject, Observer<BaseResponse<String>> callback){
        Observable<BaseResponse<String>> observable = service.exchangeCDK(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Forwards to the service method showUser.
     */
    public static void shouUserinfo(Observer<BaseResponse<ShowUserInfo>> callback){
        Observable<BaseResponse<ShowUserInfo>> observable = service.showUser();
        setSubscribe(observable,callback);
    }


    /**
     * Accepts a BaseObserver<GainMember> while the stream emits BaseResponse<GainMember>; because
     * setSubscribe needs one shared type, BaseObserver<GainMember> must be an Observer of
     * BaseResponse<GainMember> for this to compile.
     */
    public static void gainMember(BaseObserver<GainMember> callback){
        Observable<BaseResponse<GainMember>> observable = service.gainMember();
        setSubscribe(observable,callback);
    }

    /**
     * Nothing here passes data from bankPreOrder to bankPay; each request carries only the
     * JsonObject its caller builds.
     */
    public static void bankPreOrder(JsonObject jsonObject,Observer<BaseResponse<BankPreOrderBean>> callback){
        Observable<BaseResponse<BankPreOrderBean>> observable = service.bankPreOrder(jsonObject);
        setSubscribe(observable,callback);
    }

    public static void bankPay(JsonObject jsonObject,Observer<BaseResponse<BankPayBean>> callback){
        Observable<BaseResponse<BankPayBean>> observable = service.bankPay(jsonObject);
        setSubscribe(observable,callback);
    }

    /**
     * Sends no body; the Boolean arrives boxed inside BaseResponse.
     */
    public static void isSubscriptioning(Observer<BaseResponse<Boolean>> callback){
        Observable<BaseResponse<Boolean>> observable = service.isSubscriptioning();
        setSubscribe(observable,callback);
    }
    public static void isChannelSub(Observer<BaseResponse<Boolean>> callback){
        Observable<BaseResponse<Boolean>> observable = service.isChannelSub();
        setSubscribe(observable,callback);
    }

    /**
     * This sends a request through the service; it does not dispose any RxJava subscription, which
     * callers do through the Disposable handed to onSubscribe.
     */
    public static void unsubscribe(Observer<BaseResponse<String[]>> callback){
        Observable<BaseResponse<String[]>> observable = service.unsubscribe();
        setSubscribe(observable,callback);
    }

    /**
     * Both parameters share T, which is why every public method's Observable and Observer types
     * must match exactly. Subscription moves first to a new thread through the later subscribeOn
     * and then to an io thread through the earlier one, so Retrofit's blocking call runs on the io
     * pool; observeOn then posts onNext, onError and onComplete to the main thread. onSubscribe
     * runs on the calling thread before subscribe returns, and no Disposable is kept here, so a
     * caller that wants to drop a late result, for example when a screen closes, must keep it.
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> callback) {
        observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
