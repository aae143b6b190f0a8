/*
 * A callback pair through which models deliver a typed reply or a ResponeThrowable error.
 */
package wx.lanlin.gcl.welfare.progress;

import wx.lanlin.gcl.welfare.utils.ExceptionHandle;

public interface ObserverResponseListener<T> {

    void onNext(T data);

    void onError(ExceptionHandle.ResponeThrowable throwable);

}
