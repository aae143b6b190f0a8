/*
 * Loads one order's details through OrderDetailModel and passes them to the order-detail view. The
 * listener casts the answer to BaseResponse. Status "1" sends only the OrderDetailBean message to
 * setMsg, and any other status sends the whole response to getorderDetail. Failures are toasted,
 * and results are dropped if the view is gone.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.OrderDetailContract;
import wx.lanlin.gcl.welfare.entity.OrderDetailBean;
import wx.lanlin.gcl.welfare.model.OrderDetailModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    private OrderDetailModel model;
    private Context context;

    public OrderDetailPresenter(Context context) {
        model = new OrderDetailModel();
        this.context = context;
    }

    @Override
    public void getorderDetail(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getorderDetail(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Comparing from the literal keeps a null status on the else path rather than
                    // throwing.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((OrderDetailBean) response.getMap()).getMessage());
                    } else {
                        getView().getorderDetail(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // No view method is called on failure; only the toast is shown.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
