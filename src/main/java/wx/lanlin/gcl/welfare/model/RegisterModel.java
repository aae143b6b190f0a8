/*
 * Model for sign-up: getCode requests a code and register submits the form. Each forwards its
 * params map to an API service call and subscribes through BaseModel.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class RegisterModel<T> extends BaseModel {

    public void getCode(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                        ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        // getCode here calls getRegisterCode, a different endpoint from the getCode call that
        // ForgetPwdModel.getCode uses.
        subscribe(context, Api.getApiService().getRegisterCode(params), listener,
                schedulers, isShowProgress, canCancel);
    }


    public void register(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                        ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().register(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
