package app.download.core;

/**
 * The downloads of one process group and the store that keeps their tasks.
 */
public class DownloadGroup {
    public final TaskStore taskStore = new TaskStore();
}
