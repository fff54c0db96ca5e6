// Stand-in for the Gecko offline package SDK: the settings of a client that serves a channel's
// offline files (access key, the url patterns it serves, the package root directories).
package app.gecko;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.base.Holder;

public final class GeckoConfig {
    public final Context context;
    public final String accessKey;
    public final List<Pattern> pathFilter;
    public final String appVersion;
    public final List<Uri> rootDirs;
    public final String hostName;
    public final String hostRegion;
    public final boolean forceCheck;
    public final Holder deviceId;

    private GeckoConfig(Builder builder) {
        context = builder.context;
        accessKey = builder.accessKey;
        pathFilter = builder.pathFilter;
        appVersion = builder.appVersion;
        rootDirs = builder.rootDirs;
        hostName = builder.hostName;
        hostRegion = builder.hostRegion;
        forceCheck = builder.forceCheck;
        deviceId = builder.deviceId;
    }

    public static final class Builder {
        private final Context context;
        private String accessKey;
        private List<Pattern> pathFilter = new ArrayList<>();
        private String appVersion;
        private List<Uri> rootDirs = new ArrayList<>();
        private String hostName;
        private String hostRegion;
        private boolean forceCheck;
        private Holder deviceId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder accessKey(String accessKey) { this.accessKey = accessKey; return this; }
        public Builder pathFilter(List<Pattern> pathFilter) { this.pathFilter = pathFilter; return this; }
        public Builder appVersion(String appVersion) { this.appVersion = appVersion; return this; }
        public Builder rootDirs(List<Uri> rootDirs) { this.rootDirs = rootDirs; return this; }
        public Builder hostName(String hostName) { this.hostName = hostName; return this; }
        public Builder hostRegion(String hostRegion) { this.hostRegion = hostRegion; return this; }
        public Builder forceCheck(boolean forceCheck) { this.forceCheck = forceCheck; return this; }
        public Builder deviceId(Holder deviceId) { this.deviceId = deviceId; return this; }

        public GeckoConfig build() {
            return new GeckoConfig(this);
        }
    }
}
