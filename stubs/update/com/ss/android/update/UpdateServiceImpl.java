// Stand-in for the app update SDK's service. There is no update server here, so every check
// reports "no update" (status -2) to its listener and nothing is ever downloaded.
package com.ss.android.update;

import app.update.dialog.UpdateStatusListener;

public class UpdateServiceImpl implements UpdateService {
    @Override
    public boolean isUpdating() {
        return false;
    }

    @Override
    public void checkUpdate(int scene, int type, UpdateStatusListener listener, boolean silent) {
        if (listener != null) {
            listener.onUpdateStatusChanged(-2);
        }
    }

    @Override
    public String getUpdateTitle() {
        return "";
    }

    @Override
    public String getWhatsNew() {
        return "";
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public void exitUpdate() {
    }

    @Override
    public boolean isClientStrategyEnable() {
        return false;
    }
}
