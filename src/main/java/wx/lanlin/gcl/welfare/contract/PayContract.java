/*
 * Declares five payment-side requests, orderSava, orderAlipay, orderIntegeralPay, ordercancle and
 * getIntegral, each taking a string map plus two booleans. The view gets one typed callback per
 * request and setMsg for text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.entity.OrderSavaBean;

public interface PayContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void orderSava(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void orderAlipay(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void orderIntegeralPay(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getIntegral(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void ordercancle(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * orderSava returns an OrderSavaBean; the same request and type appear in the cart
         * contract.
         */
        void orderSava(BaseResponse<OrderSavaBean> baseResponse);
        /**
         * orderAlipay returns an OrderAlipayBean, the same body type as the getrecharge and
         * getfxRecharge callbacks.
         */
        void orderAlipay(BaseResponse<OrderAlipayBean> baseResponse);
        /**
         * orderIntegeralPay and ordercancle both return only a MessageBean.
         */
        void orderIntegeralPay(BaseResponse<MessageBean> baseResponse);
        void  ordercancle(BaseResponse<MessageBean> baseResponse);
        void setMsg(String msg);
        /**
         * integralResult takes the IntegralBean response, under the same name used in the home,
         * mine and vip contracts.
         */
        void integralResult(BaseResponse<IntegralBean> result);
    }
}
