/*
 * Drives the personal page through MineModel: saving the head image, uploading a file, reading
 * points, loading the VIP user and checking user status. Each method passes its arguments and the
 * view's bindLifecycle result to the model and gets the answer back in an anonymous listener.
 * Except in upLoad, a response with status "1" is reduced to its message for setMsg, and any other
 * response goes whole to the matching view method. upLoad hands its UploadBean straight through,
 * and errors from any call become a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.MineContract;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.entity.VipUserBean;
import wx.lanlin.gcl.welfare.model.MineModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class MinePresenter extends MineContract.Presenter {

    /**
     * A single model instance serves all five requests.
     */
    private MineModel model;
    private Context context;

    public MinePresenter(Context context) {
        model = new MineModel();
        this.context = context;
    }

    @Override
    public void headImgSave(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // The map is sent exactly as the caller built it; the presenter adds no keys of its own.
        model.headImgSave(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // With status "1" the payload is read as a MessageBean and its text goes to
                    // setMsg; otherwise headImgSave receives the full response.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((MessageBean) response.getMap()).getMessage());
                    } else {
                        getView().headImgSave(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void upLoad(File file, boolean showLoading, boolean cancelable) {
        // Only a File is passed here, not a parameter map.
        model.upLoad(context, file, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    // The answer is cast straight to UploadBean with no status check, so every
                    // successful upload reaches the view.
                    getView().upLoad((UploadBean) data);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void getIntegral(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getIntegral(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((IntegralBean) response.getMap()).getMessage());
                    } else {
                        // The view method for this request is integralResult, not one named after
                        // the request.
                        getView().integralResult(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void getVipUser(boolean showLoading, boolean cancelable) {
        // No map is sent; this request takes only the loading flags and the lifecycle binding.
        model.getVipUser(context, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((VipUserBean) response.getMap()).getMessage());
                    } else {
                        getView().getVipUser(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }

    @Override
    public void getUserStatus(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // Backed by the model's findUser call.
        model.findUser(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    if ("1".equals(response.getStatus())) {
                        // A null status, or any status other than "1", skips this branch and goes
                        // to getUserStatus.
                        getView().setMsg(((FindUserBean) response.getMap()).getMessage());
                    } else {
                        getView().getUserStatus(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // The error path is the same as in the other four methods: a toast and no view
                    // callback.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
