/*
 * Model for the shopping cart: orderSava passes the params map to the same orderSava service call
 * that PayModel uses, and subscribes through BaseModel with the caller's listener, schedulers and
 * flags.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class ShCartModel<T> extends BaseModel {

    public void orderSava(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                          ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().orderSava(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
