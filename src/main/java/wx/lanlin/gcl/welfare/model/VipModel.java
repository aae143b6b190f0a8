/*
 * Wraps four membership requests. Each builds one call from Api.getApiService() and passes it,
 * with the listener, the transformer and the progress flags, to the inherited subscribe. The class
 * declares no fields, so it keeps nothing between calls.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

/**
 * Membership requests: packages, Alipay order, points payment and the points balance.
 */
public class VipModel<T> extends BaseModel {

    /**
     * Arguments are reordered at the subscribe call: the listener goes before schedulers, and
     * isShowProgress and canCancel move to the end. Keep that order when adding requests.
     */
    public void getMemberList(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                              ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getMemberList(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * Takes Object values, unlike getMemberList and getIntegral, which take Strings, so values
     * that are not strings can be put in the map.
     */
    public void getfxRecharge(Context context, HashMap<String, Object> params, boolean isShowProgress, boolean canCancel,
                              ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getfxRecharge(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void getfxRechargeByIntegral(Context context, HashMap<String, Object> params, boolean isShowProgress, boolean canCancel,
                                        ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getfxRechargeByIntegral(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * T is the class's type parameter, so every request on one instance needs a transformer of
     * that same T.
     */
    public void getIntegral(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                            ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getIntegral(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
