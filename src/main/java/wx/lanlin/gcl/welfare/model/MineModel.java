/*
 * Model for the user's own profile: integral, avatar save, file upload, user lookup and member
 * info. The map-based methods pass their params to one API service call each. upLoad first wraps a
 * File as a multipart part, and getVipUser takes no params. Every method hands its observable to
 * the inherited subscribe.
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

public class MineModel<T> extends BaseModel {
    public void getIntegral(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                            ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getIntegral(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * headImgSave takes a params map, not a File; file bytes travel only through upLoad.
     */
    public void headImgSave(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                            ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().headImgSave(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void upLoad(Context context,  File file, boolean isShowProgress, boolean canCancel, ObservableTransformer<T,T> schedulers, ObserverResponseListener responseListener) {
        // The whole file becomes the request body, typed multipart/form-data. A null file throws
        // here, before subscribe is reached.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named myfiles and carries the file's own name, so a file at /x/a.jpg
        // is sent with filename a.jpg.
        MultipartBody.Part myfiles = MultipartBody.Part.createFormData("myfiles", file.getName(), requestBody);
        subscribe(context, Api.getApiService().upload(myfiles), responseListener,
                schedulers, isShowProgress, canCancel);

    }

    public void findUser(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                              ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().findUser(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    /**
     * There is no params map because the getVipUser service call takes no arguments.
     */
    public void getVipUser(Context context, boolean isShowProgress, boolean canCancel, ObservableTransformer<T,T> schedulers, ObserverResponseListener responseListener) {
        subscribe(context, Api.getApiService().getVipUser(), responseListener,
                schedulers, isShowProgress, canCancel);
    }
}
