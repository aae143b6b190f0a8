/*
 * Declares getrefundFail, taking a string map and delivering a RefundFailBean response to the
 * same-named view callback, with setMsg for text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.RefundFailBean;

public interface RefundFailContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void getrefundFail(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    /**
     * The view must also implement bindLifecycle, generic in T, so one transformer method serves
     * any Observable element type.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getrefundFail(BaseResponse<RefundFailBean> baseResponse);

        void setMsg(String msg);
    }
}
