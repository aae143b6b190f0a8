/*
 * Model for device binding and user status: it binds and unbinds a device, lists the user's
 * devices, fetches user status and binds by device number. Every method passes its params map
 * straight to one Api.getApiService() call. It then hands the observable to the inherited
 * subscribe with the listener, schedulers, show-progress flag and cancel flag, in that order. The
 * class keeps no state of its own.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class IndexModel<T> extends BaseModel {

    public void bindingDevice(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                              ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().bindingDevice(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void unbindingDevice(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                                ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().unbindingDevice(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void userDevice(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                           ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().userDevice(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * Despite its name, this calls the findUser endpoint, the same one that MainModel,
     * MachineModel and MineModel use.
     */
    public void getUserStatus(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                              ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().findUser(params), listener,
                schedulers, isShowProgress, canCancel);
    }


    /**
     * The params map is passed on unchanged, so the caller must supply whatever keys this endpoint
     * expects.
     */
    public void bindingDeviceNum(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                              ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().bindingDeviceNum(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
