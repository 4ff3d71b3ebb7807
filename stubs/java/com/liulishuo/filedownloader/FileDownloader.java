// Stands in for FileDownloader's entry point: getImpl() is the singleton, create(url) makes a task.
package com.liulishuo.filedownloader;

public class FileDownloader {
    static final FileDownloader INSTANCE = new FileDownloader();

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }
}
