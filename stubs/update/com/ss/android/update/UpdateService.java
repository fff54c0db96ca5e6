// Stand-in for the app update SDK's service, which no registry serves: the members the app's update
// check calls.
package com.ss.android.update;

import app.update.dialog.UpdateStatusListener;

public interface UpdateService {
    boolean isUpdating();

    void checkUpdate(int scene, int type, UpdateStatusListener listener, boolean silent);

    String getUpdateTitle();

    String getWhatsNew();

    int getVersionCode();

    void exitUpdate();

    boolean isClientStrategyEnable();
}
