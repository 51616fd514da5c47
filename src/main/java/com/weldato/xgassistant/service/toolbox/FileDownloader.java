/*
 * Queues file downloads and runs at most a fixed number of them at once on a RequestQueue. Each
 * add wraps a target path and URL in a DownloadController kept in a shared list, and schedule
 * walks that list, deploying waiting controllers until the running count reaches the limit.
 * Controllers move through waiting, downloading, paused, success and discarded. Pause, resume,
 * discard and a finished download each call schedule again, so a freed slot is filled in insertion
 * order. List access is under the list's own monitor, and add must run on the main thread.
 */
package com.weldato.xgassistant.service.toolbox;

import android.os.Looper;

import com.weldato.xgassistant.service.Listener;
import com.weldato.xgassistant.service.NetroidError;
import com.weldato.xgassistant.service.RequestQueue;
import com.weldato.xgassistant.service.request.FileDownloadRequest;

import java.util.Iterator;
import java.util.LinkedList;

public class FileDownloader {

    private final RequestQueue mRequestQueue;
    private final LinkedList<DownloadController> mTaskQueue;
    /**
     * Upper bound on controllers in the downloading state at once, checked by schedule.
     */
    private final int mParallelTaskCount;

    /**
     * parallelTaskCount must be strictly below the queue's thread pool size; with a pool of 4,
     * values up to 3 pass and 4 throws IllegalArgumentException.
     */
    public FileDownloader(RequestQueue queue, int parallelTaskCount) {
        if (parallelTaskCount >= queue.getThreadPoolSize()) {
            throw new IllegalArgumentException("parallelTaskCount[" + parallelTaskCount
                    + "] must less than threadPoolSize["
                    + queue.getThreadPoolSize() + "] of the RequestQueue.");
        }
        mTaskQueue = new LinkedList<>();

        mParallelTaskCount = parallelTaskCount;
        mRequestQueue = queue;
    }

    /**
     * The returned controller lets the caller pause, resume or discard the download; it starts
     * waiting and may already be deployed by the schedule call before this returns.
     */
    public DownloadController add(String storeFilePath, String url, Listener<Void> listener) {
        throwIfNotOnMainThread();

        DownloadController controller = new DownloadController(storeFilePath, url, listener);
        synchronized (mTaskQueue) {
            mTaskQueue.add(controller);
        }
        schedule();

        return controller;
    }

    /**
     * Linear search for the first controller matching both path and URL; returns null when none is
     * in the list, which includes finished and discarded ones because they are removed.
     */
    public DownloadController get(String storeFilePath, String url) {
        synchronized (mTaskQueue) {
            for (DownloadController requestController : mTaskQueue) {
                if (requestController.mStoreFilePath.equals(storeFilePath)
                        && requestController.mUrl.equals(url)) {
                    return requestController;
                }
            }
        }

        return null;
    }

    /**
     * Two passes: count controllers already downloading, then deploy waiting ones in list order
     * until the count reaches the limit. With a limit of 2, one downloading and three waiting, the
     * count starts at 1, the first waiting controller is deployed, the count becomes 2 and the
     * loop stops with two still waiting.
     */
    private void schedule() {
        synchronized (mTaskQueue) {
            int parallelTaskCount = 0;

            Iterator<DownloadController> iterator = mTaskQueue.iterator();
            while (iterator.hasNext()) {
                DownloadController request = iterator.next();
                if (request.isDownloading()) {
                    parallelTaskCount++;
                }
            }

            if (parallelTaskCount < mParallelTaskCount) {

                Iterator<DownloadController> it = mTaskQueue.iterator();
                while (it.hasNext()) {
                    DownloadController requestController = it.next();

                    // deploy returns false for a controller that is not waiting, so downloading
                    // and paused entries are passed over without counting.
                    if (requestController.deploy()) {
                        parallelTaskCount++;

                        if (parallelTaskCount == mParallelTaskCount) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removing frees a slot, so schedule runs right after to start the next waiting controller.
     */
    private void remove(DownloadController requestController) {
        synchronized (mTaskQueue) {
            mTaskQueue.remove(requestController);
        }

        schedule();
    }

    /**
     * discard on a waiting, paused or downloading head takes it out of the list through remove;
     * Java monitors are reentrant, so the nested synchronized blocks in remove and schedule do not
     * block here.
     */
    public void clearAll() {
        synchronized (mTaskQueue) {
            while (mTaskQueue.size() > 0) {
                mTaskQueue.get(0).discard();
            }
        }
    }

    private void throwIfNotOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("FileDownloader must be invoked from the main thread.");
        }
    }

    /**
     * deploy gets its requests from here, so a fresh FileDownloadRequest is built each time a
     * controller is deployed, including after resume.
     */
    public FileDownloadRequest buildRequest(String storeFilePath, String url) {
        return new FileDownloadRequest(storeFilePath, url);
    }

    public class DownloadController {

        public static final int STATUS_WAITING = 0;

        public static final int STATUS_DOWNLOADING = 1;
        public static final int STATUS_PAUSE = 2;
        public static final int STATUS_SUCCESS = 3;
        public static final int STATUS_DISCARD = 4;

        private String mStoreFilePath;
        private String mUrl;
        private FileDownloadRequest mRequest;
        private Listener<Void> mListener;
        /**
         * An int field starts at 0, which is STATUS_WAITING, so a new controller is eligible for
         * deploy.
         */
        private int mStatus;

        private DownloadController(String storeFilePath, String url, Listener<Void> listener) {
            mStoreFilePath = storeFilePath;
            mListener = listener;
            mUrl = url;
        }

        /**
         * Only a waiting controller is deployed: it gets a new request whose listener forwards to
         * the caller's listener, is marked downloading and is added to the RequestQueue.
         */
        private boolean deploy() {
            boolean mFlag = true;
            if (mStatus != STATUS_WAITING) {
                mFlag = false;
            } else {
                mRequest = buildRequest(mStoreFilePath, mUrl);
                mRequest.setListener(new Listener<Void>() {

                    // Set once onCancel has run; afterwards finish, success and error callbacks
                    // are not forwarded, so a paused or discarded download is neither marked
                    // successful nor removed by onFinish.
                    boolean isCanceled;

                    @Override
                    public void onPreExecute() {
                        mListener.onPreExecute();
                    }

                    @Override
                    public void onFinish() {
                        if (!isCanceled) {
                            // Success is set before remove because discard ignores successful
                            // controllers.
                            mStatus = STATUS_SUCCESS;
                            mListener.onFinish();
                            remove(DownloadController.this);
                        }
                    }

                    @Override
                    public void onSuccess(Void response) {
                        if (!isCanceled) {
                            mListener.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(NetroidError error) {
                        if (!isCanceled) {
                            mListener.onError(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                        mListener.onCancel();
                        isCanceled = true;
                    }

                    @Override
                    public void onProgressChange(long fileSize, long downloadedSize) {
                        mListener.onProgressChange(fileSize, downloadedSize);
                    }
                });

                mStatus = STATUS_DOWNLOADING;

                mRequestQueue.add(mRequest);
            }

            return mFlag;
        }

        public int getStatus() {
            return mStatus;
        }

        public boolean isDownloading() {
            return mStatus == STATUS_DOWNLOADING;
        }

        public boolean pause() {
            boolean mFlag = true;
            if (mStatus == STATUS_DOWNLOADING) {
                // The status becomes paused before cancel and schedule, so schedule counts one
                // fewer download and can hand the slot to a waiting controller.
                mStatus = STATUS_PAUSE;

                mRequest.cancel();

                schedule();

            } else {
                mFlag = false;
            }
            return mFlag;
        }

        public boolean resume() {
            boolean mFlag = false;
            if (mStatus == STATUS_PAUSE) {
                // Back to waiting rather than downloading: schedule restarts it only if a slot is
                // free, otherwise it waits its turn in list order.
                mStatus = STATUS_WAITING;
                schedule();
                mFlag = true;
            }
            return mFlag;
        }

        public boolean discard() {
            boolean mFlag = false;

            // Successful and already discarded controllers are left alone and give false.
            if (mStatus != STATUS_DISCARD
                    && mStatus != STATUS_SUCCESS) {
                if (mStatus == STATUS_DOWNLOADING) {
                    mRequest.cancel();
                }

                mStatus = STATUS_DISCARD;

                remove(this);
                mFlag = true;
            }

            return mFlag;
        }
    }
}
