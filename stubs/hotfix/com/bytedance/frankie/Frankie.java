// Stand-in for the hotfix SDK's Frankie: it keeps the app's config; no patch is ever requested or
// loaded here, so loadRemotePatch finds none.
package com.bytedance.frankie;

public final class Frankie {
    private static final Frankie INSTANCE = new Frankie();
    private volatile IFrankieConfig config;

    public static Frankie getInstance() {
        return INSTANCE;
    }

    public void init(IFrankieConfig config) {
        this.config = config;
    }

    public IFrankieConfig getConfig() {
        return config;
    }

    public void loadRemotePatch() {
    }
}
