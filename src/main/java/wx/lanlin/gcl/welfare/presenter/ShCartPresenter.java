/*
 * Saves an order for the cart screen and reports the result back to the view. The constructor
 * keeps the Context and creates its own ShCartModel. orderSava hands the request map, the
 * loading-dialog flags and the view's lifecycle binding to the model. Its listener treats each
 * reply as a BaseResponse and sends it to one of two view methods by status, and it turns any
 * error into a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.ShCartContract;
import wx.lanlin.gcl.welfare.entity.OrderSavaBean;
import wx.lanlin.gcl.welfare.model.ShCartModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class ShCartPresenter extends ShCartContract.Presenter {

    private ShCartModel model;
    private Context context;

    public ShCartPresenter(Context context) {
        model = new ShCartModel();
        this.context = context;
    }

    @Override
    public void orderSava(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // The view must be attached when this is called, because bindLifecycle() is called on
        // getView() directly with no null check here.
        model.orderSava(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                // The reply can arrive after the view has gone, so each callback checks the view
                // before it touches it.
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // A status of "1" shows only the OrderSavaBean message through setMsg. Any
                    // other status passes the whole response to the view's orderSava.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((OrderSavaBean) response.getMap()).getMessage());
                    } else {
                        getView().orderSava(response);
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
