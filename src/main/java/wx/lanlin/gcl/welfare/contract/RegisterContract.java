/*
 * Declares two requests, register and getCode, both taking a string map; the view receives
 * RegisterBean and CodeBean responses through same-named callbacks.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.CodeBean;
import wx.lanlin.gcl.welfare.entity.RegisterBean;

public interface RegisterContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void register(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        /**
         * getCode here matches ForgetPwdContract's getCode in signature and CodeBean response.
         */
        public  abstract void getCode(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void register(BaseResponse<RegisterBean> messageBeanBaseResponse);
        void getCode(BaseResponse<CodeBean> messageBeanBaseResponse);
        void setMsg(String msg);
    }
}
