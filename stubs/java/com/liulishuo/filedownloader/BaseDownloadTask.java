// Stands in for FileDownloader's BaseDownloadTask: downloads on a background thread.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseDownloadTask {
    final String url;
    String path;
    FileDownloadListener listener;

    BaseDownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    void post(Runnable r) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(r);
    }

    public int start() {
        post(() -> listener.pending(this, 0, 0));
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                if (c.getResponseCode() != 200) throw new IllegalStateException("HTTP " + c.getResponseCode());
                int total = c.getContentLength();
                post(() -> listener.connected(this, c.getHeaderField("ETag"), false, 0, total));
                int done = 0, n;
                byte[] buf = new byte[16384];
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        int sofar = done;
                        post(() -> listener.progress(this, sofar, total > 0 ? total : sofar));
                    }
                }
                // blockComplete runs here on the main thread just before completed; FileDownloader
                // calls it on the download thread.
                post(() -> {
                    listener.blockComplete(this);
                    listener.completed(this);
                });
            } catch (Exception e) {
                post(() -> listener.error(this, e));
            }
        }).start();
        // Returns the task's hash code, whereas FileDownloader returns an id generated from the
        // url and path.
        return hashCode();
    }
}
