// Stand-in for TTNet's CronetDependManager: holds the adapter the app hands to the Cronet kernel (there is no
// Cronet kernel here, so it is only kept for whoever asks).
package org.chromium;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend;

public final class CronetDependManager {
    private static final CronetDependManager INSTANCE = new CronetDependManager();
    private volatile ICronetDepend adapter;

    private CronetDependManager() {
    }

    public static CronetDependManager inst() {
        return INSTANCE;
    }

    public void setAdapter(ICronetDepend adapter) {
        this.adapter = adapter;
    }

    public ICronetDepend getAdapter() {
        return adapter;
    }
}
