/*
 * Gathers four requests, getHotShop, getUserStatus, getShop and getCategory, each answered by a
 * same-named view callback with its typed body; all take a string map plus two booleans.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.CategoryBean;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.ShopBean;

public interface MachineContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void getHotShop(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getUserStatus(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void  getShop(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void  getCategory(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * getHotShop and getShop share ShopBean, so code handling one body type can serve both
         * callbacks.
         */
        void getHotShop(BaseResponse<ShopBean> response);
        /**
         * getUserStatus with FindUserBean has the same shape as in the main, index and mine
         * contracts.
         */
        void getUserStatus(BaseResponse<FindUserBean> response);
        void  getShop(BaseResponse<ShopBean> response) ;
        void  getCategory(BaseResponse<CategoryBean> response) ;
        void setMsg(String msg);
    }
}
