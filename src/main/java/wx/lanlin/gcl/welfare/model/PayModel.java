/*
 * Model for checkout: it saves an order, starts an Alipay payment, cancels an order, pays with
 * integral and reads integral. Each method forwards its params map unchanged to one API service
 * call and passes the observable to the inherited subscribe. Results and errors therefore reach
 * the caller only through the listener.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class PayModel<T> extends BaseModel {

    /**
     * orderSava uses the same endpoint as ShCartModel.orderSava.
     */
    public void orderSava(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                          ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().orderSava(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void orderAlipay(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                            ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().orderAlipay(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * Cancellation goes through ordercancle, and the order to cancel is identified only by what
     * the caller puts in params.
     */
    public void ordercancle(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                            ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().ordercancle(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * The method name and the endpoint differ: this calls getorderIntegeralPay.
     */
    public void orderIntegeralPay(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                                  ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getorderIntegeralPay(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * This uses the same getIntegral endpoint as HomeModel and MineModel, and the result arrives
     * through the listener.
     */
    public void getIntegral(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                            ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getIntegral(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
