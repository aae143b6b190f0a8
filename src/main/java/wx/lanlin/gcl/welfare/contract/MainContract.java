/*
 * Declares one request, getUserStatus, which takes a string map and reports a FindUserBean
 * response to the view's callback of the same name, with setMsg for text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.FindUserBean;

public interface MainContract {

    /**
     * The presenter is bound to this contract's View through BasePresenter's type parameter.
     */
    abstract class Presenter extends BasePresenter<View> {
        public  abstract void getUserStatus(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getUserStatus(BaseResponse<FindUserBean> response);
        void setMsg(String msg);
    }
}
