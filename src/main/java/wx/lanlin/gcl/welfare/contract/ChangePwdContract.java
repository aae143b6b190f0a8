/*
 * Declares the two halves of a password change: a presenter taking request fields as a string map,
 * and a view receiving a RegisterBean response or a plain text message.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.RegisterBean;

public interface ChangePwdContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void changePwd(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * The response reuses RegisterBean rather than a type of its own.
         */
        void changePwd(BaseResponse<RegisterBean> baseResponse);
        void setMsg(String msg);
    }
}
