package app.download.dispatch;

/**
 * One piece of download work handed to a worker thread; its delegate does the work.
 */
public class DownloadWorker {
    public interface Delegate {
        void execute() throws Exception;
    }

    public final Delegate delegate;

    public DownloadWorker(Delegate delegate) {
        this.delegate = delegate;
    }
}
