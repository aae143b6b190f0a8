/*
 * Declares a single login request taking a string map, whose NewLoginBean response reaches the
 * view through result, with setMsg for plain text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.NewLoginBean;

public interface LoginContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void login(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * The generic name result ties this callback to login only because the contract holds no
         * other request.
         */
        void result(BaseResponse<NewLoginBean> response);
        void setMsg(String msg);
    }
}
