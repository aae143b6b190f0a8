/*
 * Model behind the home screen with four request methods: login2, an order lookup by scan, payment
 * and integral retrieval. Each builds its observable from Api.getApiService() with the caller's
 * params and passes it to the inherited subscribe. Progress display, cancelability and the
 * schedulers transformer therefore all come from the caller's arguments rather than from this
 * class.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class HomeModel<T> extends BaseModel {


    public void login2(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                      ObservableTransformer<T, T> schedulers, ObserverResponseListener
                              listener) {
        subscribe(context, Api.getApiService().login2(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void getScan(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                        ObservableTransformer<T, T> schedulers, ObserverResponseListener
                                listener) {
        // The method name differs from the endpoint: getScan calls getOrderByScan.
        subscribe(context, Api.getApiService().getOrderByScan(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void getPay(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                        ObservableTransformer<T, T> schedulers, ObserverResponseListener
                                listener) {
        subscribe(context, Api.getApiService().getPay(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void getIntegral(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                       ObservableTransformer<T, T> schedulers, ObserverResponseListener
                               listener) {
        // getIntegral here uses the same endpoint as MineModel.getIntegral and
        // PayModel.getIntegral.
        subscribe(context, Api.getApiService().getIntegral(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
