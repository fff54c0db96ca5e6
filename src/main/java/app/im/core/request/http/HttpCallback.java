package app.im.core.request.http;

/**
 * Receives the outcome of an IM command sent over HTTP; the request manager's SendCallback is the
 * one in use.
 */
public interface HttpCallback {
}
