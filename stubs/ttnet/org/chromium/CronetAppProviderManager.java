// Stand-in for TTNet's CronetAppProviderManager: holds the adapter the app hands to the Cronet kernel (there is no
// Cronet kernel here, so it is only kept for whoever asks).
package org.chromium;

import network.appinfo.BaseAppInfo;

public final class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();
    private volatile BaseAppInfo adapter;

    private CronetAppProviderManager() {
    }

    public static CronetAppProviderManager inst() {
        return INSTANCE;
    }

    public void setAdapter(BaseAppInfo adapter) {
        this.adapter = adapter;
    }

    public BaseAppInfo getAdapter() {
        return adapter;
    }
}
