/*
 * Model for password changes: changePwd hands the params map to the API service's changePwd call
 * and passes the resulting observable to BaseModel.subscribe with the caller's listener,
 * schedulers and progress flags.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class ChangePwdModel<T> extends BaseModel {

    public void changePwd(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                          ObservableTransformer<T,T> schedulers, ObserverResponseListener
                                  listener) {
        subscribe(context, Api.getApiService().changePwd(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
