package app.core.web.webview.startup.net;

/**
 * The result of a web view request: the response body, handed to its callback.
 */
public class TeamListState {
    public byte[] data;

    public interface Callback {
        void onSuccess(TeamListState state);

        void onFail(TeamListState state);
    }
}
