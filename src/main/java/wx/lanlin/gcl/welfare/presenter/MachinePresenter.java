/*
 * Connects the machine screen's view to MachineModel for four requests: hot shops, user status,
 * shops and categories. Each method passes the caller's map, the loading flags and the view's
 * bindLifecycle result to the matching model call, along with an anonymous listener. The listener
 * casts the answer to BaseResponse and forwards it only while a view is attached. getShop and
 * getCategory send a status of "1" to setMsg and every other status to the view. getHotShop and
 * getUserStatus pass every response through, and any failure becomes a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.MachineContract;
import wx.lanlin.gcl.welfare.entity.CategoryBean;
import wx.lanlin.gcl.welfare.entity.ShopBean;
import wx.lanlin.gcl.welfare.model.MachineModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class MachinePresenter extends MachineContract.Presenter {

    /**
     * Created once in the constructor and reused by every request this presenter makes.
     */
    private MachineModel model;
    /**
     * Held only so it can be handed to each model call; the presenter itself never reads it.
     */
    private Context context;

    public MachinePresenter(Context context) {
        model = new MachineModel();
        this.context = context;
    }

    @Override
    public void getHotShop(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // getView() is called here before any null check, so a view must be attached when the
        // request starts; the checks inside the callbacks cover the later, asynchronous answer.
        model.getHotShop(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                // Checked again because the answer arrives later; when getView() returns null the
                // response is dropped without any other effect.
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // The fragment checks this status itself.
                    getView().getHotShop(response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // The throwable goes through ExceptionHandle.handleException and only its
                    // message text is toasted; no view method is called on failure.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void getUserStatus(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.findUser(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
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
    public void getShop(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getShop(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Comparing from the literal means a null status does not throw and falls to
                    // the else branch. Status "1" shows only the ShopBean's message through
                    // setMsg, and any other status gives the full response to getShop.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((ShopBean) response.getMap()).getMessage());
                    } else {
                        getView().getShop(response);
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
    public void getCategory(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getCategory(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // The payload is cast to CategoryBean here, so the model must parse this
                        // endpoint into that type or the cast throws ClassCastException.
                        getView().setMsg(((CategoryBean) response.getMap()).getMessage());
                    } else {
                        getView().getCategory(response);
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
