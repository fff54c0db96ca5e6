// Stand-in for the settings SDK's LazyConfig: settings the SDK reads only when first asked, keyed
// by the app's version.
package app.common.settings.core.config;

public final class LazyConfig {
    public final String versionCode;

    public LazyConfig(LazyConfigBuilder builder, Object unused) {
        this.versionCode = builder.versionCode;
    }

    public static final class LazyConfigBuilder {
        public String versionCode;

        public LazyConfigBuilder(Object unused) {
        }
    }
}
