/*
 * Loads recharge options and starts a recharge through RechargeModel. Both methods pass the
 * caller's map and the view's bindLifecycle result to the model, cast the answer to BaseResponse
 * and split on its status. "1" yields only a message for setMsg, and anything else goes whole to
 * the matching view method. Failures appear as a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.RechargeContract;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.entity.RechargeBean;
import wx.lanlin.gcl.welfare.model.RechargeModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class RechargePresenter extends RechargeContract.Presenter {

    /**
     * One model instance serves both requests.
     */
    private RechargeModel model;
    private Context context;

    public RechargePresenter(Context context) {
        model = new RechargeModel();
        this.context = context;
    }

    @Override
    public void getrechargeList(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getrechargeList(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // The list request's payload is read as RechargeBean when the status is "1".
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((RechargeBean) response.getMap()).getMessage());
                    } else {
                        // A null status also lands here, because the literal-first equals returns
                        // false for it.
                        getView().getrechargeList(response);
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
    public void getrecharge(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getrecharge(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // This request's payload is read as OrderAlipayBean, the same type
                        // PayPresenter reads for orderAlipay, so both endpoints must answer in
                        // that shape or the cast throws.
                        getView().setMsg(((OrderAlipayBean) response.getMap()).getMessage());
                    } else {
                        getView().getrecharge(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // The view gets no callback on failure, only the toast.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
