/*
 * Runs a worker's delegate as a Runnable, catching any Throwable from execute so none escapes run.
 */
package app.download.dispatch;

/**
 * 执行DownloadWorker的委托，忽略其抛出的异常。
 */
public class DelayedWorkerRunner implements Runnable {
    public final DownloadWorker worker;

    public DelayedWorkerRunner(DownloadWorker explicitDownloadHandle) {
        worker = explicitDownloadHandle;
    }

    @Override
    public void run() {
        try {
            worker.delegate.execute();
        } catch (Throwable e) {
        }
    }
}
