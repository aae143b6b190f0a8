/*
 * Model for a single order's details: getorderDetail passes the params map to the API service's
 * getorderDetail call and subscribes through BaseModel with the caller's listener, schedulers and
 * flags.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class OrderDetailModel<T> extends BaseModel {

    public void getorderDetail(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                               ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getorderDetail(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
