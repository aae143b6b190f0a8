/*
 * Model for signing out. logout takes no params map because the getlogout service call has no
 * arguments, and the observable is subscribed through BaseModel.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class LogoutModel<T> extends BaseModel {

    public void logout(Context context,  boolean isShowProgress, boolean canCancel,
                          ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getlogout(), listener,
                schedulers, isShowProgress, canCancel);
    }
}
