package app.log.writer;

/**
 * Writes one log line under a tag.
 */
public interface LogWriter {
    void log(String tag, String msg);
}
