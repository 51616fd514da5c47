// Small stand-in for the nanotasks library (com.nanotasks): runs work off the main thread, reports on it.
package com.nanotasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Tasks {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "nanotasks");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Tasks() {
    }

    public static <T> void executeInBackground(final Context context, final BackgroundWork<T> work,
                                               final Completion<T> completion) {
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = work.doInBackground();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.onSuccess(context, result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.onError(context, e);
                        }
                    });
                }
            }
        });
    }
}
