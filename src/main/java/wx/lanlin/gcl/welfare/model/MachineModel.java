/*
 * Model for the product screens: popular items, categories, the item list and the current user.
 * Each method sends its params map to one API service call and passes the observable, listener,
 * schedulers and flags to the inherited subscribe. No state is kept between calls.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class MachineModel<T> extends BaseModel {

    public void getHotShop(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                           ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getHotShop(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * Category data reaches the caller through the listener, not as a return value; the method
     * itself returns nothing.
     */
    public void getCategory(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                           ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getCategory(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void getShop(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                           ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getShop(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * This is the same service call used by MainModel, MineModel and IndexModel.getUserStatus, so
     * a change to that endpoint affects all four.
     */
    public void findUser(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                           ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().findUser(params), listener,
                schedulers, isShowProgress, canCancel);
    }
}
