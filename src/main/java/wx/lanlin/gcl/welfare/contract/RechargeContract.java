/*
 * Declares getrechargeList and getrecharge, each taking a string map and reporting through a
 * same-named view callback; setMsg carries text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.entity.RechargeBean;

public interface RechargeContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void getrechargeList(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getrecharge(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getrechargeList(BaseResponse<RechargeBean> baseResponse);
        /**
         * getrecharge delivers an OrderAlipayBean, the body type orderAlipay and getfxRecharge
         * also use, while the list comes back as RechargeBean.
         */
        void getrecharge(BaseResponse<OrderAlipayBean> baseResponse);
        void setMsg(String msg);
    }
}
