/*
 * Declares four requests, getfxRecharge, getfxRechargeByIntegral, getMemberList and getIntegral,
 * with one view callback per request plus setMsg.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.MemberListBean;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;

public interface VipContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The two getfx requests take a HashMap of String to Object, so values need not be
         * strings, unlike the other contracts' string-only maps.
         */
        public  abstract void getfxRecharge(HashMap<String, Object> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getfxRechargeByIntegral(HashMap<String, Object> hm, boolean isLoading, boolean isCancelable);
        public  abstract void  getMemberList(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void  getIntegral(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * getfxRecharge answers with an OrderAlipayBean, the same body type as orderAlipay and
         * getrecharge.
         */
        void getfxRecharge(BaseResponse<OrderAlipayBean> baseResponse);
        /**
         * getfxRechargeByIntegral takes a raw BaseResponse, so no body type is declared for it.
         */
        void getfxRechargeByIntegral(BaseResponse baseResponse);
        void  getMemberList(BaseResponse<MemberListBean> baseResponse);
        void  integralResult(BaseResponse<IntegralBean> result) ;
        void setMsg(String msg);
    }
}
