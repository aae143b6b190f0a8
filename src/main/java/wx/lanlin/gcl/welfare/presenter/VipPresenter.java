/*
 * Handles the member screen's four requests: the member list, two recharge calls and the integral
 * query. Each one is forwarded to a single VipModel with the view's lifecycle binding. Every
 * listener reads the reply as a BaseResponse. A status of "1" sends a message to setMsg, and any
 * other status sends the full response to the matching view method. All errors are shown as a
 * short toast. None of the calls depends on another, and they share only the model and the
 * Context.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.VipContract;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.MemberListBean;
import wx.lanlin.gcl.welfare.model.VipModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class VipPresenter extends VipContract.Presenter {

    private VipModel model;
    private Context context;

    public VipPresenter(Context context) {
        model = new VipModel();
        this.context = context;
    }

    @Override
    public void getMemberList(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // getView() must be non-null here, because bindLifecycle() is called on it before any
        // check.
        model.getMemberList(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // For the member list, the status-"1" message comes from the
                        // MemberListBean held in the response map.
                        getView().setMsg(((MemberListBean) (response.getMap())).getMessage());
                    } else {
                        getView().getMemberList(response);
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

    /**
     * This request map is typed HashMap<String, Object>, unlike the String-valued maps of
     * getMemberList and getIntegral, so non-string values can be passed to the model.
     */
    @Override
    public void getfxRecharge(HashMap<String, Object> map, boolean showLoading, boolean cancelable) {
        model.getfxRecharge(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // The recharge replies take their status-"1" message from the response's
                        // own getMessage(), not from an entity in the map.
                        getView().setMsg(response.getMessage());
                    } else {
                        getView().getfxRecharge(response);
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
    public void getfxRechargeByIntegral(HashMap<String, Object> map, boolean showLoading, boolean cancelable) {
        // This has the same flow as getfxRecharge, but calls the model's integral-based recharge
        // and reports to getfxRechargeByIntegral.
        model.getfxRechargeByIntegral(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(response.getMessage());
                    } else {
                        getView().getfxRechargeByIntegral(response);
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
                        // The integral query reads its status-"1" message from the IntegralBean in
                        // the map.
                        getView().setMsg(((IntegralBean) response.getMap()).getMessage());
                    } else {
                        // Other statuses go to integralResult, not to a view method named after
                        // the request.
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
}
