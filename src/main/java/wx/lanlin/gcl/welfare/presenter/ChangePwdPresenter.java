/*
 * Sends a password-change request through ChangePwdModel and routes the reply to the attached
 * view. Status "1" shows only the server message, any other status passes the full response to the
 * view's changePwd, and request errors become a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.ChangePwdContract;
import wx.lanlin.gcl.welfare.entity.RegisterBean;
import wx.lanlin.gcl.welfare.model.ChangePwdModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {

    private ChangePwdModel model;
    private Context context;

    public ChangePwdPresenter(Context context) {
        model = new ChangePwdModel();
        this.context = context;
    }

    @Override
    public void changePwd(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // getView() is used here without a check, so a view must be attached before calling. The
        // callbacks check it again because the reply can arrive after the view is gone.
        model.changePwd(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // Assumes getMap() holds a RegisterBean for this call; any other type
                        // throws ClassCastException here.
                        getView().setMsg(((RegisterBean) response.getMap()).getMessage());
                    } else {
                        getView().changePwd(response);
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
