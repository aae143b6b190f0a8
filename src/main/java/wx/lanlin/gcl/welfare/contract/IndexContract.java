package wx.lanlin.gcl.welfare.contract;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BasePresenter;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.BaseView;
import wx.lanlin.gcl.welfare.entity.BindingDeviceBean;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UserDeviceBean;

/**
 * Groups five device and user requests, bindingDevice, bindingDevicenum, getUserStatus, userDevice
 * and unbindingDevice, each mirrored by a view callback of the same name that takes the typed
 * response.
 */
public interface IndexContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Here the flags are named flag and isCancel, but the signature matches the
         * map-plus-two-booleans shape of the other contracts.
         */
        public  abstract void bindingDevice(HashMap<String, String> hashMap, boolean flag, boolean isCancel);
        public  abstract void bindingDevicenum(HashMap<String, String> hashMap, boolean flag, boolean isCancel);
        public  abstract void getUserStatus(HashMap<String, String> hashMap, boolean flag, boolean isCancel);
        public  abstract void userDevice(HashMap<String, String> hashMap, boolean flag, boolean isCancel);
        public  abstract void unbindingDevice(HashMap<String, String> hashMap, boolean flag, boolean isCancel);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        /**
         * bindingDevice and bindingDevicenum both deliver a BindingDeviceBean, so a view can't
         * tell them apart by type and relies on which callback is called.
         */
        void bindingDevice(BaseResponse<BindingDeviceBean> result);
        void  bindingDevicenum(BaseResponse<BindingDeviceBean> result);
        void getUserStatus(BaseResponse<FindUserBean> result);
        void userDevice(BaseResponse<UserDeviceBean> result);
        void  unbindingDevice(BaseResponse<MessageBean> result);
        void setMsg(String msg);
    }
}
