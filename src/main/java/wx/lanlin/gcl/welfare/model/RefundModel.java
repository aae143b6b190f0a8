/*
 * Model for refunds: refund submits the params map to the getrefund service call, and upLoad sends
 * one file as a multipart part. Both subscribe through BaseModel with the caller's listener,
 * schedulers and flags.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class RefundModel<T> extends BaseModel {

    public void refund(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                          ObservableTransformer<T,T> schedulers,ObserverResponseListener listener) {
        // The method is named refund, but the endpoint it calls is getrefund.
        subscribe(context, Api.getApiService().getrefund(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void upLoad(Context context,  File file, boolean isShowProgress, boolean canCancel, ObservableTransformer<T,T> schedulers, ObserverResponseListener responseListener) {
        // The file is wrapped the same way as in MineModel.upLoad: its contents typed
        // multipart/form-data, in field myfiles, with the filename taken from file.getName(). A
        // null file throws before subscribe runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part myfiles = MultipartBody.Part.createFormData("myfiles", file.getName(), requestBody);
        subscribe(context, Api.getApiService().upload(myfiles), responseListener,
                schedulers, isShowProgress, canCancel);

    }
}
