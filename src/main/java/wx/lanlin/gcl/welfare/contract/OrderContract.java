/*
 * Declares getorderList, which takes a string map and delivers an OrderBean response to the
 * same-named view callback, with setMsg for text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.OrderBean;

public interface OrderContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The map is typed String to String, so numeric fields must be passed as strings.
         */
        public  abstract void getorderList(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getorderList(BaseResponse<OrderBean> baseResponse);
        void setMsg(String msg);
    }
}
