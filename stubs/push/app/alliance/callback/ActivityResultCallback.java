// Stand-in for the push SDK's ActivityResultCallback: told whether a partner activity was started.
package app.alliance.callback;

public interface ActivityResultCallback {
    void onResult(boolean success, String errorStr);
}
