/*
 * Sends a logout request through LogoutModel, which takes no parameter map, and routes the reply.
 * Status "1" shows the MessageBean message, other statuses reach the view's result, and errors
 * become a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.LogoutContract;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.model.LogoutModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class LogoutPresenter extends LogoutContract.Presenter {

    private LogoutModel model;
    private Context context;

    public LogoutPresenter(Context context) {
        model = new LogoutModel();
        this.context = context;
    }

    @Override
    public void logout(boolean showLoading, boolean cancelable) {
        // No map is passed, so the caller cannot add parameters to this request.
        model.logout(context, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // Assumes the status "1" reply's map is a MessageBean; any other type
                        // throws ClassCastException here.
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        getView().result(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // Errors are only shown as a toast.
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
