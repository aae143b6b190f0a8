/*
 * Fetches the user's status for the main screen through MainModel's findUser call and routes the
 * answer to the view. A status of "1" shows only the FindUserBean message through setMsg, and
 * other statuses deliver the whole BaseResponse to getUserStatus. Request failures appear as a
 * short toast, and both callbacks do nothing once getView() returns null.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.MainContract;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.model.MainModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class MainPresenter extends MainContract.Presenter {

    private MainModel model;
    private Context context;

    public MainPresenter(Context context) {
        model = new MainModel();
        this.context = context;
    }

    @Override
    public void getUserStatus(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.findUser(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // The literal-first equals sends a null status to the else branch instead of
                    // throwing.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((FindUserBean) response.getMap()).getMessage());
                    } else {
                        getView().getUserStatus(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Failures only raise a toast; the view gets no callback.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
