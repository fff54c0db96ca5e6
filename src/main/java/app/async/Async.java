package app.async;

/**
 * A unit of asynchronous work whose current state can be read.
 */
public interface Async {
    Object getState();
}
