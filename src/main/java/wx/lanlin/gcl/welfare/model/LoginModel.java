/*
 * Model for sign-in: login passes the caller's params map to the API service's login call and
 * subscribes through BaseModel with the given listener, schedulers and progress flags.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class LoginModel<T> extends BaseModel {

    public void login(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
              ObservableTransformer<T, T> schedulers, ObserverResponseListener
                              listener) {
        subscribe(context, Api.getApiService().login(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
