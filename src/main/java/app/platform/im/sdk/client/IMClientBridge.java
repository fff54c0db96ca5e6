package app.platform.im.sdk.client;

/**
 * What the IM client asks of the app: the signed-in user and the switch for loading messages.
 */
public interface IMClientBridge {
    long getUid();

    LoadSwitch getLoadSwitch();

    boolean isMainProcess();

    /** Called before the IM database of the signed-in user is opened. */
    void onCreateOpenHelper();

    interface LoadSwitch {
        boolean isEnabled();
    }
}
