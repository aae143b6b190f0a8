/*
 * Runs the payment screen's five requests through PayModel: saving an order, starting an Alipay
 * order, paying with points, reading points and cancelling an order. Every method follows one
 * pattern. It passes the caller's map, the loading flags and the view's bindLifecycle result to
 * the model, then casts the answer to BaseResponse. Status "1" goes to setMsg using the bean type
 * that endpoint returns, and any other status gives the full response to the view. Failures show a
 * short toast, and between calls the presenter keeps no state besides the model and the context.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.PayContract;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.entity.OrderSavaBean;
import wx.lanlin.gcl.welfare.model.PayModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class PayPresenter extends PayContract.Presenter {

    /**
     * Shared by all five requests and never replaced after the constructor.
     */
    private PayModel model;
    /**
     * Passed unchanged to each model call.
     */
    private Context context;

    public PayPresenter(Context context) {
        model = new PayModel();
        this.context = context;
    }

    @Override
    public void orderSava(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.orderSava(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // OrderSavaBean supplies the message here, so the view's orderSava sees
                        // only responses whose status is not "1".
                        getView().setMsg(((OrderSavaBean) response.getMap()).getMessage());
                    } else {
                        getView().orderSava(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Only a toast is shown; no view method is called on failure.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void orderAlipay(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.orderAlipay(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // The payload is read as OrderAlipayBean on this path, so the model must
                        // parse this endpoint into that type or the cast throws
                        // ClassCastException.
                        getView().setMsg(((OrderAlipayBean) response.getMap()).getMessage());
                    } else {
                        getView().orderAlipay(response);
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
    public void orderIntegeralPay(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.orderIntegeralPay(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // Point payment reads its message from MessageBean, the same type
                        // ordercancle uses below.
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        getView().orderIntegeralPay(response);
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
    public void getIntegral(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getIntegral(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((IntegralBean) response.getMap()).getMessage());
                    } else {
                        // As in MinePresenter, the path for a status other than "1" calls
                        // integralResult, not a method named after the request.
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
    public void ordercancle(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.ordercancle(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // A cancel answer with status "1" is reduced to its MessageBean text; any
                        // other status reaches ordercancle with the full response.
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        getView().ordercancle(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Same error handling as the other four requests: a short toast, and nothing
                    // when no view is attached.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
