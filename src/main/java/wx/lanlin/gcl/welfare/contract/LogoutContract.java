/*
 * Declares logout as a request with no field map, only the two booleans, and a view that takes its
 * response and any text message.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;

public interface LogoutContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void logout(boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * BaseResponse is raw here, so no typed body is declared.
         */
        void result(BaseResponse response);
        void setMsg(String msg);
    }
}
