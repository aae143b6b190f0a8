/*
 * Declares a refund request, taking a string map, and a file upload, with a view receiving the
 * refund's MessageBean through result and the upload's UploadBean through upLoad.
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

public interface RefundContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void refund(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        public abstract void upLoad(File file, boolean isShowDialog, boolean isCanCancel);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void  result(BaseResponse<MessageBean> messageBeanBaseResponse);
        /**
         * Like the mine and suggest contracts, upload results come unwrapped rather than inside
         * BaseResponse.
         */
        void upLoad(UploadBean uploadBean);
        void setMsg(String msg);
    }
}
