// Stand-in for the IM SDK's background task: work that TaskExecutor runs off the main thread.
package app.im.task;

public interface BackgroundTask {
    Object call();
}
