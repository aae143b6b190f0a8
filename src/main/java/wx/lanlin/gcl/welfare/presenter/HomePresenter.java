/*
 * Runs four requests through HomeModel. login2 and getIntegral show only the server message on
 * status "1" and pass other replies to the view, while getPay and getOrderByScan pass every reply
 * straight to the view. Request errors from all four become a short toast and never reach the
 * view. Each call reads getView().bindLifecycle() before the request, so a view must already be
 * attached.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.HomeContract;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.LoginBean2;
import wx.lanlin.gcl.welfare.model.HomeModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class HomePresenter extends HomeContract.Presenter {

    private HomeModel model;
    private Context context;

    /**
     * The context is kept for the presenter's lifetime and handed to every model call.
     */
    public HomePresenter(Context context) {
        model = new HomeModel();
        this.context = context;
    }

    @Override
    public void login2(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // On any status other than "1", the view's loginResult receives the raw BaseResponse, not
        // the LoginBean2.
        model.login2(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // A null status does not match "1", so it reaches loginResult.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((LoginBean2) response.getMap()).getMessage());
                    } else {
                        getView().loginResult(response);
                    }
                }
            }

            // Errors never reach the view; only a toast is shown.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    /**
     * Each call creates a new listener, so calls that overlap each deliver their own reply.
     */
    @Override
    public void getIntegral(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getIntegral(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Status "1" reads the message from IntegralBean. Any other value, such as
                    // "0", goes to integralResult with the full response.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((IntegralBean) response.getMap()).getMessage());
                    } else {
                        getView().integralResult(response);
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
    public void getPay(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // Unlike login2, there is no status branch here, so replies with status "1" also reach
        // payResult.
        model.getPay(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                // getView() is checked again because the reply can arrive after the view is
                // detached.
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // The fragment checks this status itself.
                    getView().payResult(response);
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
    public void getOrderByScan(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // The presenter method is getOrderByScan but the model call is getScan; the reply goes to
        // scanResult.
        model.getScan(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // The fragment checks this status itself.
                    getView().scanResult(response);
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
