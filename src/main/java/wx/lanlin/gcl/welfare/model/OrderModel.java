/*
 * Model for the order list: getorderList sends the caller's params map to the API service's
 * getorderList call and hands the observable to BaseModel.subscribe with the listener, schedulers
 * and flags.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class OrderModel<T> extends BaseModel {

    public void getorderList(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                                   ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getorderList(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
