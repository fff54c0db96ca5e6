/*
 * Mutable holder of dialog texts and a listener, read by ShowDialogAction and DismissCallback.
 */
package app.ui.dialog;

public class DialogConfig {

    public String appName;
    public String appVersion;
    public String deviceId;
    public String channel;
    public Payload listener;
}
