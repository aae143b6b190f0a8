/*
 * Sends a login request through LoginModel and routes the reply. Status "1" shows the NewLoginBean
 * message, any other status passes the full response to the view's result, and errors become a
 * short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.LoginContract;
import wx.lanlin.gcl.welfare.entity.NewLoginBean;
import wx.lanlin.gcl.welfare.model.LoginModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class LoginPresenter extends LoginContract.Presenter {

    private LoginModel model;
    private Context context;

    public LoginPresenter(Context context) {
        model = new LoginModel();
        this.context = context;
    }

    @Override
    public void login(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // getView() is dereferenced before the request, so a view must be attached. The callbacks
        // check again because the reply can arrive after detach.
        model.login(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // "1".equals accepts a null status, which then goes to result.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((NewLoginBean) response.getMap()).getMessage());
                    } else {
                        getView().result(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // The view gets no callback on error.
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
