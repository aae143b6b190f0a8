/*
 * Model for the forgotten-password flow, with one method that requests a code and one that submits
 * the reset. Each passes its params map to the matching API service call and hands the observable
 * to BaseModel.subscribe.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class ForgetPwdModel<T> extends BaseModel {

    public void getCode(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                        ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getCode(params), listener,
                schedulers, isShowProgress, canCancel);
    }


    /**
     * Uses the same subscribe argument order as getCode; only the endpoint differs.
     */
    public void getforgetPwd(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                        ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getforgetPwd(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
