/*
 * Appends each uncaught exception's stack trace to crash.log in the app's files directory, then
 * passes the exception on to the default handler recorded when init ran.
 */
package com.weldato.xgassistant.handle;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 全局未捕获异常处理：把异常写到 files/crash.log，再交给系统原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler instance = new CrashHandler();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Must run before any crash reaches uncaughtException, because mContext is read there; it
     * records the handler current at that moment as the one to forward to.
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(mContext.getFilesDir(), "crash.log"), true))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e(TAG, "crash log not written", e);
        }
        // Skips forwarding when no earlier handler existed, or when that handler is this object,
        // which would otherwise call itself again.
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
