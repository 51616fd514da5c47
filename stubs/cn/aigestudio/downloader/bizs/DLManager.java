// Stands in for cn.aigestudio.downloader (AigeStudio's file downloader): one download per call, on its own thread.
package cn.aigestudio.downloader.bizs;

import android.content.Context;

import cn.aigestudio.downloader.interfaces.DLTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a folder under the URL's last path segment, reporting the start, the
 * progress in percent, the finished file or the error to the listener (from the download thread).
 */
public class DLManager {

    private static DLManager instance;

    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLManager();
        }
        return instance;
    }

    /**
     * Each call fetches the whole file on one new thread and overwrites any earlier copy, whereas
     * the library splits a download over several threads and can resume one that broke off.
     */
    public void dlStart(final String url, final String dirPath, final DLTaskListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, dirPath, listener);
            }
        }, "DLManager").start();
    }

    private void download(String url, String dirPath, DLTaskListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                listener.onError("HTTP " + status + " for " + url);
                return;
            }
            String path = connection.getURL().getPath();
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            listener.onStart(fileName, connection.getURL().toString());
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                listener.onError("cannot create " + dirPath);
                return;
            }
            File file = new File(dir, fileName);
            long total = connection.getContentLength();
            long done = 0;
            int percent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    if (total > 0 && (int) (done * 100 / total) != percent) {
                        percent = (int) (done * 100 / total);
                        listener.onProgress(percent);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            listener.onFinish(file);
        } catch (IOException e) {
            listener.onError(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
