/*
 * Runs a request Observable. Upstream work is subscribed on the io scheduler and results are
 * delivered on the Android main thread. The caller's transformer, such as a lifecycle binding, is
 * applied next, and events go to a ProgressObserver built from the listener and the two progress
 * flags.
 */
package wx.lanlin.gcl.welfare.base;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.progress.ProgressObserver;

public class BaseModel {

    @SuppressWarnings("unchecked")
    public void subscribe(Context context, Observable observable, ObserverResponseListener listener,
                          ObservableTransformer transformer, boolean isShowProgress, boolean canCancel) {
        // Raw types make the transformer unchecked, so its element type must match the
        // observable's or a ClassCastException appears at runtime.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new ProgressObserver(context, listener, isShowProgress, canCancel));
    }
}
