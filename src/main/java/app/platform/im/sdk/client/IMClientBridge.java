package app.platform.im.sdk.client;

/**
 * What the IM client asks of the app: the signed-in user, the switch for loading messages and
 * what each request carries (headers, token, device id).
 */
public interface IMClientBridge {
    long getUid();

    LoadSwitch getLoadSwitch();

    /** Headers every IM request carries, or null for none. */
    java.util.Map<String, String> getRequestHeaders();

    String getToken();

    String getDeviceId();

    boolean isMainProcess();

    /** Called before the IM database of the signed-in user is opened. */
    void onCreateOpenHelper();

    /** The app's own log of the IM client's work, or null for the IM log. */
    default Logger getLogger() {
        return null;
    }

    interface Logger {
        void log(String msg);
    }

    interface LoadSwitch {
        boolean isEnabled();
    }
}
