/*
 * Fetches refund-failure information through RefundFailModel for its view. The listener casts the
 * answer to BaseResponse. Status "1" sends only the RefundFailBean message to setMsg, and any
 * other status passes the whole response to getrefundFail. Errors are toasted, and answers are
 * ignored once getView() returns null.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.RefundFailContract;
import wx.lanlin.gcl.welfare.entity.RefundFailBean;
import wx.lanlin.gcl.welfare.model.RefundFailModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class RefundFailPresenter extends RefundFailContract.Presenter {

    private RefundFailModel model;
    private Context context;

    public RefundFailPresenter(Context context) {
        model = new RefundFailModel();
        this.context = context;
    }

    @Override
    public void getrefundFail(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        model.getrefundFail(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Comparing from the literal means a null status falls to the else branch
                    // rather than throwing.
                    if ("1".equals(response.getStatus())) {
                        getView().setMsg(((RefundFailBean) response.getMap()).getMessage());
                    } else {
                        getView().getrefundFail(response);
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Only a toast on failure; no view method runs.
                    ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                }
            }
        });
    }
}
