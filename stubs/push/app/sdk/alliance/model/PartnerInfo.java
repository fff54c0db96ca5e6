// Stand-in for the push SDK's PartnerInfo: a partner app and its components.
package app.sdk.alliance.model;

import android.content.Intent;

public class PartnerInfo {
    public String packageName;
    public String appName;

    public interface IntentHook {
        void applyIntent(Intent intent);
    }

    public static class ServiceInfo {
        public String componentName;
        public IntentHook intentHook;
    }

    public static class ProviderInfo2 {
        public String componentName;
    }
}
