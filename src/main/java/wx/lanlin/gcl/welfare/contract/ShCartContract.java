/*
 * Declares a single orderSava request, taking a string map and returning an OrderSavaBean through
 * the same-named view callback, with setMsg for text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.OrderSavaBean;

public interface ShCartContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void orderSava(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * PayContract declares the same orderSava pair, so both views receive an OrderSavaBean for
         * it.
         */
        void orderSava(BaseResponse<OrderSavaBean> baseResponse);
        void setMsg(String msg);
    }
}
