/*
 * Bundles four requests behind one presenter, login2, getIntegral, getPay and getOrderByScan, with
 * a view that takes each response through a callback named for its result rather than for the
 * request. Every request takes a string map and two booleans, and the view also has setMsg for
 * plain text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.LoginBean2;
import wx.lanlin.gcl.welfare.entity.OrderScanBean;
import wx.lanlin.gcl.welfare.entity.PayBean;

public interface HomeContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void login2(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getIntegral(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getPay(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getOrderByScan(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * loginResult, payResult, scanResult and integralResult carry LoginBean2, PayBean,
         * OrderScanBean and IntegralBean bodies.
         */
        void loginResult(BaseResponse<LoginBean2> response);
        void payResult(BaseResponse<PayBean> baseResponse);
        void scanResult(BaseResponse<OrderScanBean> baseResponse);
        void setMsg(String msg);
        void integralResult(BaseResponse<IntegralBean> result);
    }
}
