/*
 * Maps any throwable from a request to a ResponeThrowable that carries a numeric code and a
 * user-facing message. HTTP errors keep their status code, parse and network failures get the
 * fixed codes below, and everything else becomes UNKNOWN.
 */
package wx.lanlin.gcl.welfare.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    public static ResponeThrowable handleException(Throwable e) {
        // An error that is already mapped is returned as the same object, so mapping it a second
        // time changes nothing.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, ((HttpException) e).code());
            // An HTTP 404, for example, gets code 404 and the server-error text followed by 404.
            ex.message = "服务器错误" + ex.code;
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // A refused connection and an unknown host share NETWORK_ERROR with timeouts, and only
            // the message tells them apart.
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "网络连接超时，请检查网络";
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        /**
         * Separate from Throwable.getMessage(), which here describes the wrapped cause.
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
