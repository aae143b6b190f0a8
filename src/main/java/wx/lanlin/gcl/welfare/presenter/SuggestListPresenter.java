/*
 * Loads the suggestion list for the view through SuggestListModel. getSuggestList passes the
 * request map, the loading flags and the view's lifecycle binding to the model's getcomplaintList.
 * It forwards successful replies to the view and shows failures as a short toast.
 */
package wx.lanlin.gcl.welfare.presenter;

import android.content.Context;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.SuggestListContract;
import wx.lanlin.gcl.welfare.model.SuggestListModel;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class SuggestListPresenter extends SuggestListContract.Presenter {

    private SuggestListModel model;
    private Context context;

    public SuggestListPresenter(Context context) {
        model = new SuggestListModel();
        this.context = context;
    }

    @Override
    public void getSuggestList(HashMap<String, String> map, boolean showLoading, boolean cancelable) {
        // getView() is dereferenced here without a check, so a view must be attached before this
        // call.
        model.getcomplaintList(context, map, showLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object data) {
                if (getView() != null) {
                    BaseResponse response = (BaseResponse) data;
                    // Only replies whose status is not "1" reach the view. A status of "1" is
                    // dropped with no message shown, unlike in the sibling presenters, which call
                    // setMsg.
                    if (!"1".equals(response.getStatus())) {
                        getView().getSuggestList(response);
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
}
