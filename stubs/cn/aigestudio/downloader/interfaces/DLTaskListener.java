// Stands in for cn.aigestudio.downloader (AigeStudio's file downloader): the listener of one download.
package cn.aigestudio.downloader.interfaces;

import java.io.File;

/**
 * Told what happens to a download; callers override what they need.
 */
public class DLTaskListener {

    public void onStart(String fileName, String realUrl) {
    }

    public void onProgress(int progress) {
    }

    public void onFinish(File file) {
    }

    public void onError(String error) {
    }
}
