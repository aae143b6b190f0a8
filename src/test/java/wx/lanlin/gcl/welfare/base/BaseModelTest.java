/*
 * Checks BaseModel's progress-dialog behaviour and ExceptionHandle's error messages under
 * Robolectric. The cancel test subscribes a request that never completes, so its dialog stays up.
 * It then either reads the dialog's cancelable flag or cancels the dialog and waits for the stream
 * to be disposed. The error test passes three exception types to handleException and compares the
 * message each one produces.
 */
package wx.lanlin.gcl.welfare.base;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.stream.MalformedJsonException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.HttpException;
import retrofit2.Response;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.progress.ObserverResponseListener;
import wx.lanlin.gcl.welfare.utils.ExceptionHandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseModelTest extends AppTestCase {

    /**
     * Listener that discards every result; the tests here look only at the dialog and the disposal
     * flag.
     */
    private final ObserverResponseListener ignore = new ObserverResponseListener() {
        public void onNext(Object data) {
        }

        public void onError(ExceptionHandle.ResponeThrowable throwable) {
        }
    };

    /**
     * Starts a request on a fresh activity and returns its progress dialog once it is showing.
     * Observable.never() keeps the request open, so the dialog cannot close by itself. doOnDispose
     * sets the shared flag when the subscription is dropped.
     */
    private Dialog request(boolean canCancel, AtomicBoolean disposed) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new BaseModel().subscribe(activity, Observable.never().doOnDispose(() -> disposed.set(true)), ignore,
                (ObservableTransformer) upstream -> upstream, true, canCancel);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancellingTheProgressDialogCancelsTheRequestOnlyWhenAllowed() {
        AtomicBoolean disposed = new AtomicBoolean();
        Dialog dialog = request(false, disposed);
        assertFalse(shadowOf(dialog).isCancelable());

        dialog = request(true, disposed);
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.cancel();
        waitFor(disposed::get);
    }

    @Test
    public void errorsBecomeReadableMessages() {
        assertEquals("网络连接失败，请检查网络", ExceptionHandle.handleException(new ConnectException()).message);
        // The expected text ends with the HTTP status, so a 500 response must carry its code into
        // the message.
        assertEquals("服务器错误500", ExceptionHandle.handleException(
                new HttpException(Response.error(500, ResponseBody.create(null, "")))).message);
        assertEquals("解析错误", ExceptionHandle.handleException(new MalformedJsonException("x")).message);
    }
}
