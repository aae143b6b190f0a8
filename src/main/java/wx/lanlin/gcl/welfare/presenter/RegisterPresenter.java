/*
 * Handles sign-up and verification-code requests through RegisterModel. Each method sends the
 * caller's map and the view's bindLifecycle result, then casts the answer to BaseResponse in the
 * listener. Status "1" shows the RegisterBean or CodeBean message through setMsg, and any other
 * status goes whole to register or getCode. Errors are toasted, and answers are dropped when no
 * view is attached.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.RegisterContract;
import wx.lanlin.gcl.welfare.entity.CodeBean;
import wx.lanlin.gcl.welfare.entity.RegisterBean;
import wx.lanlin.gcl.welfare.model.RegisterModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class RegisterPresenter extends RegisterContract.Presenter {

    /**
     * One model instance serves both requests.
     */
    private RegisterModel model;
    private Context context;

    public RegisterPresenter(Context context) {
        model = new RegisterModel();
        this.context = context;
    }

    @Override
    public void register(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.register(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // The payload is read as RegisterBean on this path, so the model must
                        // parse the register endpoint into that type or the cast throws
                        // ClassCastException.
                        getView().setMsg(((RegisterBean) response.getMap()).getMessage());
                    } else {
                        getView().register(response);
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
    public void getCode(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // The two requests are independent here; the presenter does not require getCode to run
        // before register.
        model.getCode(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // CodeBean supplies the message here; any other status, including null,
                        // goes to getCode.
                        getView().setMsg(((CodeBean) response.getMap()).getMessage());
                    } else {
                        getView().getCode(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Only a toast is shown on failure; no view method is called.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
