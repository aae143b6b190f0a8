/*
 * Model for submitting suggestions: addSuggest sends the params map to the getAddSuggest service
 * call, and upLoad sends one file as a multipart part. A static helper turns a list of files into
 * parts. Both request methods subscribe through BaseModel.
 */
package wx.lanlin.gcl.welfare.model;

import android.content.Context;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;

public class SuggestModel<T> extends BaseModel {

    public void addSuggest(Context context, HashMap<String, String> params, boolean isShowProgress, boolean canCancel,
                                 ObservableTransformer<T,T> schedulers, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getAddSuggest(params), listener,
                schedulers, isShowProgress, canCancel);
    }

    public void upLoad(Context context,  File file, boolean isShowProgress, boolean canCancel, ObservableTransformer<T,T> schedulers, ObserverResponseListener responseListener) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part uses form field myfiles and the filename from file.getName(), as in MineModel
        // and RefundModel.
        MultipartBody.Part myfiles = MultipartBody.Part.createFormData("myfiles", file.getName(), requestBody);
        subscribe(context, Api.getApiService().upload(myfiles), responseListener,
                schedulers, isShowProgress, canCancel);

    }


    /**
     * The helper keeps the input order and gives every part the same field name, myfiles, so three
     * files become three myfiles parts. An empty list gives an empty list, and a null list throws
     * at files.size().
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("myfiles", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

}
