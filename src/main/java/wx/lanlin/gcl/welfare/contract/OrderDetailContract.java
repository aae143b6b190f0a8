/*
 * Declares getorderDetail, taking a string map and handing an OrderDetailBean response to the view
 * callback of the same name; setMsg carries text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.OrderDetailBean;

public interface OrderDetailContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Being abstract, this method must be implemented by a concrete presenter subclass before
         * the contract can be used.
         */
        public  abstract void getorderDetail(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getorderDetail(BaseResponse<OrderDetailBean> baseResponse);

        void setMsg(String msg);
    }
}
