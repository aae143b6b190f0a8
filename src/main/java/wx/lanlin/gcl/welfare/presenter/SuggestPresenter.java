/*
 * Submits a suggestion and uploads a file for the suggestion screen, both through one
 * SuggestModel. Each method passes its input, the loading flags and the view's lifecycle binding
 * to the model. Each method also supplies a listener that forwards the result to the view and
 * shows errors as a short toast. The two calls share only the model and the Context, so they can
 * be made in any order.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.SuggestContract;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.model.SuggestModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class SuggestPresenter extends SuggestContract.Presenter {

    private SuggestModel model;
    private Context context;

    public SuggestPresenter(Context context) {
        model = new SuggestModel();
        this.context = context;
    }

    @Override
    public void addSuggest(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // A view must be attached before calling, because bindLifecycle() is read from getView()
        // right away.
        model.addSuggest(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // A status of "1" shows the MessageBean message from the response map. Any
                    // other status passes the full response to getAddSuggest.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        getView().getAddSuggest(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void upLoad(File file, boolean showLoading, boolean cancelable) {
        // A view must already be attached, as with addSuggest.
        model.upLoad(context, file, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    // The upload reply is cast straight to UploadBean, not to BaseResponse, so it
                    // gets no status check before it reaches the view.
                    getView().upLoad((UploadBean) data);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
