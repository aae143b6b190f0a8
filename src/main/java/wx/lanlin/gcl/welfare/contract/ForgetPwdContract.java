/*
 * Splits password recovery into two requests, getCode and getforgetPwd, each with a same-named
 * view callback typed to its own response body, CodeBean and MessageBean respectively; setMsg
 * carries plain text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.CodeBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;

public interface ForgetPwdContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Both requests share the signature of a string map and two booleans whose handling
         * belongs to the implementing presenter.
         */
        public  abstract void getCode(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public  abstract void getforgetPwd(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getCode(BaseResponse<CodeBean> messageBeanBaseResponse);
        void getforgetPwd(BaseResponse<MessageBean> messageBeanBaseResponse);
        void setMsg(String msg);
    }
}
