/*
 * Submits a refund request and uploads a file through RefundModel for the refund view. refund uses
 * the status split: "1" shows the MessageBean message through setMsg, and other statuses reach the
 * view's result method. upLoad sends a File and delivers the answer without any status check. Both
 * calls toast errors and ignore answers once no view is attached.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.RefundContract;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.model.RefundModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class RefundPresenter extends RefundContract.Presenter {

    private RefundModel model;
    private Context context;

    public RefundPresenter(Context context) {
        model = new RefundModel();
        this.context = context;
    }

    @Override
    public void refund(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // The map goes to the model as given; this presenter merges nothing from upLoad into it.
        model.refund(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // A null status fails this test without throwing and goes to result.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        // On this path the view's result method is called, not one named refund.
                        getView().result(response);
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
        model.upLoad(context, file, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    // Upload answers a bare UploadBean, not a BaseResponse.
                    getView().upLoad((UploadBean) data);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Failures raise a toast only, so the view's upLoad is never called for a
                    // failed upload.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
