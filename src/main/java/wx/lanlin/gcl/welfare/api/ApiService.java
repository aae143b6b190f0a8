/*
 * Describes the server's endpoints for Retrofit, and Api builds the single implementation. Every
 * call returns a cold RxJava Observable that sends its request only when subscribed, and BaseModel
 * subscribes on the io scheduler. All methods except upload wrap their payload in BaseResponse,
 * whose map field holds the typed result. Parameters come in as a map that becomes the form body.
 */
package wx.lanlin.gcl.welfare.api;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.entity.BindingDeviceBean;
import wx.lanlin.gcl.welfare.entity.CategoryBean;
import wx.lanlin.gcl.welfare.entity.CodeBean;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.LoginBean2;
import wx.lanlin.gcl.welfare.entity.MemberListBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.NewLoginBean;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.entity.OrderBean;
import wx.lanlin.gcl.welfare.entity.OrderDetailBean;
import wx.lanlin.gcl.welfare.entity.OrderSavaBean;
import wx.lanlin.gcl.welfare.entity.OrderScanBean;
import wx.lanlin.gcl.welfare.entity.PayBean;
import wx.lanlin.gcl.welfare.entity.RechargeBean;
import wx.lanlin.gcl.welfare.entity.RefundFailBean;
import wx.lanlin.gcl.welfare.entity.RegisterBean;
import wx.lanlin.gcl.welfare.entity.ShopBean;
import wx.lanlin.gcl.welfare.entity.SuggestListBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.entity.UserDeviceBean;
import wx.lanlin.gcl.welfare.entity.VipUserBean;

/**
 * One form-encoded POST per endpoint; the path is the endpoint's name. Calls without a user id
 * rely on the session cookie that login sets.
 */
public interface ApiService {

    /**
     * Each map entry becomes one form field. Retrofit rejects a null key or null value by throwing
     * when the call is built.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponse<NewLoginBean>> login(@FieldMap HashMap<String, String> params);

    /**
     * Uses a separate path and result type from login. The caller chooses which one to use.
     */
    @FormUrlEncoded
    @POST("login2")
    Observable<BaseResponse<LoginBean2>> login2(@FieldMap HashMap<String, String> params);

    /**
     * Shares CodeBean with getCode and differs only in path and in the fields the caller puts in
     * the map.
     */
    @FormUrlEncoded
    @POST("getRegisterCode")
    Observable<BaseResponse<CodeBean>> getRegisterCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("register")
    Observable<BaseResponse<RegisterBean>> register(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getCode")
    Observable<BaseResponse<CodeBean>> getCode(@FieldMap HashMap<String, String> params);

    /**
     * Shares MessageBean with the other calls whose reply is only a message.
     */
    @FormUrlEncoded
    @POST("getforgetPwd")
    Observable<BaseResponse<MessageBean>> getforgetPwd(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("changePwd")
    Observable<BaseResponse<RegisterBean>> changePwd(@FieldMap HashMap<String, String> params);

    @POST("getlogout")
    Observable<BaseResponse<MessageBean>> getlogout();

    @FormUrlEncoded
    @POST("findUser")
    Observable<BaseResponse<FindUserBean>> findUser(@FieldMap HashMap<String, String> params);

    /**
     * bindingDevice and bindingDeviceNum share BindingDeviceBean and differ only in path and the
     * fields supplied.
     */
    @FormUrlEncoded
    @POST("bindingDevice")
    Observable<BaseResponse<BindingDeviceBean>> bindingDevice(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bindingDeviceNum")
    Observable<BaseResponse<BindingDeviceBean>> bindingDeviceNum(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("unbindingDevice")
    Observable<BaseResponse<MessageBean>> unbindingDevice(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("userDevice")
    Observable<BaseResponse<UserDeviceBean>> userDevice(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getCategory")
    Observable<BaseResponse<CategoryBean>> getCategory(@FieldMap HashMap<String, String> params);

    /**
     * getHotShop and getShop both return ShopBean, whose list HotShopAdapter displays.
     */
    @FormUrlEncoded
    @POST("getHotShop")
    Observable<BaseResponse<ShopBean>> getHotShop(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getShop")
    Observable<BaseResponse<ShopBean>> getShop(@FieldMap HashMap<String, String> params);

    /**
     * orderSava creates the order. Its result and orderAlipay's share no type, so each reply is
     * parsed on its own.
     */
    @FormUrlEncoded
    @POST("orderSava")
    Observable<BaseResponse<OrderSavaBean>> orderSava(@FieldMap HashMap<String, String> params);

    /**
     * Shares OrderAlipayBean with getfxRecharge and getrecharge, so all three replies parse into
     * the same fields.
     */
    @FormUrlEncoded
    @POST("orderAlipay")
    Observable<BaseResponse<OrderAlipayBean>> orderAlipay(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("ordercancle")
    Observable<BaseResponse<MessageBean>> ordercancle(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getorderIntegeralPay")
    Observable<BaseResponse<MessageBean>> getorderIntegeralPay(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getIntegral")
    Observable<BaseResponse<IntegralBean>> getIntegral(@FieldMap HashMap<String, String> params);

    /**
     * Returns OrderScanBean, distinct from the order list and detail types below.
     */
    @FormUrlEncoded
    @POST("getOrderByScan")
    Observable<BaseResponse<OrderScanBean>> getOrderByScan(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getPay")
    Observable<BaseResponse<PayBean>> getPay(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getorderList")
    Observable<BaseResponse<OrderBean>> getorderList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getorderDetail")
    Observable<BaseResponse<OrderDetailBean>> getorderDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getrefund")
    Observable<BaseResponse<MessageBean>> getrefund(@FieldMap HashMap<String, String> params);

    /**
     * Unlike getrefund, this returns a typed RefundFailBean rather than a plain message.
     */
    @FormUrlEncoded
    @POST("getrefundFail")
    Observable<BaseResponse<RefundFailBean>> getrefundFail(@FieldMap HashMap<String, String> params);

    /**
     * Multipart rather than form-encoded, so the caller builds the part, including its name and
     * file name. The reply is UploadBean itself, not wrapped in BaseResponse, so there is no
     * status or message envelope to check.
     */
    @Multipart
    @POST("upload")
    Observable<UploadBean> upload(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("headImgSave")
    Observable<BaseResponse<MessageBean>> headImgSave(@FieldMap HashMap<String, String> params);

    /**
     * Like getlogout, it sends no fields, and Retrofit posts an empty body.
     */
    @POST("getVipUser")
    Observable<BaseResponse<VipUserBean>> getVipUser();

    /**
     * Returns MemberListBean, whose list MemberAdapter shows as tiles.
     */
    @FormUrlEncoded
    @POST("getMemberList")
    Observable<BaseResponse<MemberListBean>> getMemberList(@FieldMap HashMap<String, String> params);

    /**
     * Values are Object here. Each is sent as its string form, so an Integer 3 becomes "3".
     */
    @FormUrlEncoded
    @POST("getfxRecharge")
    Observable<BaseResponse<OrderAlipayBean>> getfxRecharge(@FieldMap HashMap<String, Object> params);

    /**
     * Same Object-valued map as getfxRecharge, but it returns only a message instead of an
     * OrderAlipayBean.
     */
    @FormUrlEncoded
    @POST("getfxRechargeByIntegral")
    Observable<BaseResponse<MessageBean>> getfxRechargeByIntegral(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getrechargeList")
    Observable<BaseResponse<RechargeBean>> getrechargeList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getrecharge")
    Observable<BaseResponse<OrderAlipayBean>> getrecharge(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getAddSuggest")
    Observable<BaseResponse<MessageBean>> getAddSuggest(@FieldMap HashMap<String, String> params);

    /**
     * Returns SuggestListBean, a separate type from the MessageBean that getAddSuggest returns.
     */
    @FormUrlEncoded
    @POST("getcomplaintList")
    Observable<BaseResponse<SuggestListBean>> getcomplaintList(@FieldMap HashMap<String, String> params);
}
