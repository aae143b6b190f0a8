/*
 * Runs five device and user-status requests through IndexModel, each with its own listener.
 * bindingDevice, bindingDevicenum, userDevice and unbindingDevice show only the server message on
 * status "1" and hand other replies to the view method of the same name, while getUserStatus hands
 * every reply on. Request errors are shown as toasts and not passed to the view. The view must be
 * attached when a method is called, because bindLifecycle() is read from it first.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.IndexContract;
import wx.lanlin.gcl.welfare.entity.BindingDeviceBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UserDeviceBean;
import wx.lanlin.gcl.welfare.model.IndexModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class IndexPresenter extends IndexContract.Presenter {

    private IndexModel model;
    private Context context;

    /**
     * The context and model are fixed at construction; the same IndexModel serves all five
     * requests.
     */
    public IndexPresenter(Context context) {
        model = new IndexModel();
        this.context = context;
    }

    /**
     * The HashMap is passed to the model unchanged; this presenter adds no keys.
     */
    @Override
    public void bindingDevice(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.bindingDevice(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // Both binding calls cast the status "1" reply to BindingDeviceBean. For
                        // example, status "1" with a message shows that text and skips
                        // bindingDevice.
                        getView().setMsg(((BindingDeviceBean) response.getMap()).getMessage());
                    } else {
                        getView().bindingDevice(response);
                    }
                }
            }

            // All five onError callbacks only show a toast; the view is not told the request
            // failed.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void bindingDevicenum(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // The presenter and view spell it bindingDevicenum and the model spells it
        // bindingDeviceNum; keep both spellings when renaming.
        model.bindingDeviceNum(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Null-safe comparison: a null status skips the message branch and reaches
                    // bindingDevicenum.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((BindingDeviceBean) response.getMap()).getMessage());
                    } else {
                        getView().bindingDevicenum(response);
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
    public void getUserStatus(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // There is no message-only branch, so the view receives replies with status "1" as well.
        model.getUserStatus(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                // Checked so that a reply arriving after detach is dropped instead of
                // dereferencing a null view.
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // The fragment checks this status itself.
                    getView().getUserStatus(response);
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
    public void userDevice(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // Replies here carry a UserDeviceBean, not a BindingDeviceBean, though both hold the same
        // item fields.
        model.userDevice(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // The cast depends on the model putting a UserDeviceBean in getMap(); any
                        // other type throws ClassCastException inside onNext.
                        getView().setMsg(((UserDeviceBean) response.getMap()).getMessage());
                    } else {
                        getView().userDevice(response);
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
    public void unbindingDevice(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // unbindingDevice expects a MessageBean, which has no item, so only the text comes back on
        // status "1".
        model.unbindingDevice(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        getView().unbindingDevice(response);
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
