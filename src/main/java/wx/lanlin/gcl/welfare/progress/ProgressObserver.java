/*
 * Calls arrive in RxJava Observer order. onSubscribe stores the Disposable and shows the dialog if
 * one was built, onNext forwards each item, and onError or onComplete closes the dialog.
 * Cancelling the dialog routes through onCancelProgress, which disposes the stored subscription.
 */
package wx.lanlin.gcl.welfare.progress;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import wx.lanlin.gcl.welfare.utils.ExceptionHandle;

/**
 * Hands results to the listener and shows a progress dialog while the request runs, if asked.
 * Cancelling the dialog disposes the request.
 */
public class ProgressObserver<T> implements Observer<T>, ProgressCancelListener {

    /**
     * Receives every item and the converted error; it is never told about completion.
     */
    private ObserverResponseListener<T> listener;
    /**
     * Null when isShowProgress is false, and every dialog step checks for that.
     */
    private ProgressDialog dialog;
    /**
     * Set in onSubscribe and null before it, so a cancel before subscription does nothing.
     */
    private Disposable disposable;

    public ProgressObserver(Context context, ObserverResponseListener<T> listener, boolean isShowProgress,
                            boolean canCancel) {
        this.listener = listener;
        if (isShowProgress) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(canCancel);
            // Touches outside the dialog cannot close it; only the back key can, and only when
            // canCancel is true.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(d -> onCancelProgress());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog stays up after each item and closes only at onComplete or onError.
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed before the listener runs, and the raw throwable is converted by
        // ExceptionHandle before it is passed on.
        dismiss();
        listener.onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    @Override
    public void onCancelProgress() {
        // Skipped when nothing is stored yet or the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void dismiss() {
        // isShowing prevents dismissing a dialog that was never shown or was already closed by a
        // cancel.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
