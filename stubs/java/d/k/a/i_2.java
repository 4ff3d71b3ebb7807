// Stands in for FileDownloader's FileDownloadListener (shrunk name i_2): callbacks run on the main thread.
package d.k.a;

public abstract class i_2 {
    protected abstract void pending(a_2 task, int soFarBytes, int totalBytes);

    protected void connected(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    protected abstract void progress(a_2 task, int soFarBytes, int totalBytes);

    protected void blockComplete(a_2 task) {
    }

    protected void retry(a_2 task, Throwable ex, int retryingTimes, int soFarBytes) {
    }

    protected abstract void completed(a_2 task);

    protected abstract void paused(a_2 task, int soFarBytes, int totalBytes);

    protected abstract void error(a_2 task, Throwable e);

    protected abstract void warn(a_2 task);
}
