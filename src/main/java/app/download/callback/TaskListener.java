package app.download.callback;

/**
 * Hears about the download tasks the dispatcher routes.
 */
public interface TaskListener {
}
