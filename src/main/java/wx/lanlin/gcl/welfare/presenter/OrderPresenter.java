/*
 * Fetches the order list through OrderModel for the order view. A response with status "1" is
 * reduced to its OrderBean message for setMsg, and any other response reaches getorderList whole.
 * Errors become a short toast, and nothing happens once getView() returns null.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.OrderContract;
import wx.lanlin.gcl.welfare.entity.OrderBean;
import wx.lanlin.gcl.welfare.model.OrderModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class OrderPresenter extends OrderContract.Presenter {

    private OrderModel model;
    private Context context;

    public OrderPresenter(Context context) {
        model = new OrderModel();
        this.context = context;
    }

    @Override
    public void getorderList(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getorderList(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // A null status fails this test without throwing and is handed to getorderList
                    // with the rest.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((OrderBean) response.getMap()).getMessage());
                    } else {
                        getView().getorderList(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Only a toast on failure; the view is not notified.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
