// Stand-in for the app update SDK's status listener: what a check reports while it runs.
package app.update.dialog;

public interface UpdateStatusListener {
    void onUpdateStatusChanged(int status);

    void onProgressChanged(int size, int progress, boolean added);

    void onFlagsChanged(boolean flag, boolean added);

    void onStatusDetail(int code, String status, boolean added);

    void onToggled(boolean added);
}
