/*
 * Model for recharging: one method fetches the recharge list and the other submits a recharge.
 * Each passes its params map to the matching API service call and subscribes through BaseModel.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class RechargeModel<T> extends BaseModel {

    public void getrechargeList(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                                ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getrechargeList(params), listener,
                schedulers, isShowProgress, canCancel);
    }


    /**
     * The flow is identical to getrechargeList; only the service call differs, and the caller
     * chooses progress and cancel behaviour for each call.
     */
    public void getrecharge(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                                ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getrecharge(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
