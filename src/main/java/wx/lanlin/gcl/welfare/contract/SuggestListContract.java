/*
 * Declares getSuggestList, taking a string map and handing a SuggestListBean response to the
 * same-named view callback; setMsg carries text.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.SuggestListBean;

public interface SuggestListContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Like every request here, it returns void, so any result must come back through a
         * callback such as the view's.
         */
        public  abstract void getSuggestList(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void getSuggestList(BaseResponse<SuggestListBean> messageBeanBaseResponse);

        void setMsg(String msg);
    }
}
