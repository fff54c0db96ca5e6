package app.core.web.webview.startup.net;

/**
 * The result of a web view request: the response body, handed to its callback.
 */
public class RequestResult {
    public byte[] data;

    public interface Callback {
        void onSuccess(RequestResult result);

        void onFail(RequestResult result);
    }
}
