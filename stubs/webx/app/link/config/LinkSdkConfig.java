// Stand-in for the link module's configuration, set once by the app's initializer.
package app.link.config;

import android.content.Context;

import app.link.config.model.LinkSdkOptions;

public final class LinkSdkConfig {
    public static volatile Context appContext;
    public static volatile LinkSdkOptions options;
    public static volatile boolean initialized;

    private LinkSdkConfig() {
    }
}
