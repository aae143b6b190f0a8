/*
 * A process-wide singleton installs itself as the default uncaught-exception handler and keeps the
 * handler it replaced. Each crash is logged, its stack trace is appended to crash.log in the app's
 * files directory, and the crash is then handed to the previous handler.
 */
package wx.lanlin.gcl.welfare.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Records uncaught exceptions in the log and in files/crash.log, then passes them on.
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final MyCrashHandler INSTANCE = new MyCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static MyCrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Call this once, before any crash. uncaughtException reads context, and a second call would
     * store this handler as its own predecessor.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("MyCrashHandler", "uncaught exception in " + t.getName(), e);
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            e.printStackTrace(out);
        } catch (IOException io) {
            Log.e("MyCrashHandler", "cannot write crash.log", io);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
