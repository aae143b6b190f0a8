/*
 * Runs two requests, getCode and getforgetPwd, through ForgetPwdModel and routes each reply the
 * same way. Status "1" shows the server message, any other status passes the full response to the
 * view method of the same name, and errors become a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.ForgetPwdContract;
import wx.lanlin.gcl.welfare.entity.CodeBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.model.ForgetPwdModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {

    private ForgetPwdModel model;
    private Context context;

    public ForgetPwdPresenter(Context context) {
        model = new ForgetPwdModel();
        this.context = context;
    }

    @Override
    public void getCode(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // The view's bindLifecycle() is read before the request starts, so calling without an
        // attached view fails here rather than in the callback.
        model.getCode(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Putting the literal first keeps a null status from throwing; a null status
                    // falls through to getView().getCode.
                    if ("1".equals(response.getStatus())) {
                        // Here the status "1" reply is cast to CodeBean, while getforgetPwd casts
                        // the same branch to MessageBean.
                        getView().setMsg(((CodeBean) response.getMap()).getMessage());
                    } else {
                        getView().getCode(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // Only a toast is shown; the view itself gets no error callback.
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void getforgetPwd(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getforgetPwd(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Same null-safe check as in getCode. For example, status "0" reaches
                    // getforgetPwd on the view with the whole response.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        getView().getforgetPwd(response);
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
}
