// Stand-in for the Gecko offline package SDK: the settings of a channel's update client (where
// packages live, which access keys, which server). No update server is reached here.
package app.gecko2;

import android.content.Context;

import java.io.File;
import java.util.List;

import app.gecko.sdk.init.Factory;

public final class GeckoClientConfig {
    public final Context context;
    public final List<String> rootDirs;
    public final List<String> accessKeys;
    public final String appVersion;
    public final File rootDir;
    public final String hostName;
    public final long appId;
    public final Factory geckoListener;

    private GeckoClientConfig(Builder builder) {
        context = builder.context;
        rootDirs = builder.rootDirs;
        accessKeys = builder.accessKeys;
        appVersion = builder.appVersion;
        rootDir = builder.rootDir;
        hostName = builder.hostName;
        appId = builder.appId;
        geckoListener = builder.geckoListener;
    }

    public static final class Builder {
        private final Context context;
        private List<String> rootDirs;
        private List<String> accessKeys;
        private String appVersion;
        private File rootDir;
        private String hostName;
        private long appId;
        private Factory geckoListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder rootDirs(List<String> rootDirs) { this.rootDirs = rootDirs; return this; }
        public Builder accessKeys(List<String> accessKeys) { this.accessKeys = accessKeys; return this; }
        public Builder appVersion(String appVersion) { this.appVersion = appVersion; return this; }
        public Builder rootDir(File rootDir) { this.rootDir = rootDir; return this; }
        public Builder hostName(String hostName) { this.hostName = hostName; return this; }
        public Builder appId(long appId) { this.appId = appId; return this; }
        public Builder geckoListener(Factory geckoListener) { this.geckoListener = geckoListener; return this; }

        public GeckoClientConfig build() {
            return new GeckoClientConfig(this);
        }
    }
}
