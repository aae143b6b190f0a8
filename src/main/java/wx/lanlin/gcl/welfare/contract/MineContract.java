/*
 * Combines five requests, headImgSave, upLoad, getIntegral, getVipUser and getUserStatus, with a
 * view holding one callback per request plus setMsg.
 */
package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.entity.VipUserBean;

public interface MineContract {

    abstract class Presenter extends BasePresenter<View> {
        public  abstract void  headImgSave(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        /**
         * upLoad takes a File instead of a string map, and its flags are named isShowDialog and
         * isCanCancel.
         */
        public abstract void upLoad(File file, boolean isShowDialog, boolean isCanCancel);
        public  abstract void  getIntegral(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
        /**
         * getVipUser takes no map at all, only the two booleans.
         */
        public  abstract void  getVipUser( boolean isLoading, boolean isCancelable);
        public  abstract void getUserStatus(HashMap<String, String> hm, boolean isLoading, boolean isCancelable);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void  headImgSave(BaseResponse<MessageBean> messageBeanBaseResponse);
        /**
         * The upload callback gets an UploadBean directly, not wrapped in BaseResponse, unlike the
         * other response callbacks here.
         */
        void upLoad(UploadBean uploadBean);
        /**
         * The IntegralBean callback is named integralResult, not getIntegral, matching the home,
         * pay and vip contracts.
         */
        void  integralResult(BaseResponse<IntegralBean> result) ;
        void getVipUser(BaseResponse<VipUserBean> response);
        void setMsg(String msg);
        void getUserStatus(BaseResponse<FindUserBean> response);
    }
}
