/*
 * Declares addSuggest, taking a string map, and upLoad, taking a File, with a view receiving the
 * first through getAddSuggest and the second as an unwrapped UploadBean.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;

public interface SuggestContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void addSuggest(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        /**
         * Upload flags are named isShowDialog and isCanCancel, as in the mine and refund
         * contracts.
         */
        public abstract void upLoad(File file, boolean isShowDialog, boolean isCanCancel);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * The callback name getAddSuggest differs from the request name addSuggest.
         */
        void getAddSuggest(BaseResponse<MessageBean> messageBeanBaseResponse);
        void upLoad(UploadBean uploadBean);

        void setMsg(String msg);
    }
}
