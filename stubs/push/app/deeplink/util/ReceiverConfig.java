// Stand-in for the push SDK's ReceiverConfig: a component the push SDK needs declared, its process, permission and filters.
package app.deeplink.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ReceiverConfig {
    public final String name;
    public String processName;
    public String permission;
    public final List<IntentFilterConfig> intentFilters = new ArrayList<>();

    public ReceiverConfig(String name) {
        this.name = name;
    }

    public static class IntentFilterConfig {
        public final List<String> actions;
        public final List<String> categories;
        public final Uri data;

        public IntentFilterConfig(List<String> actions) {
            this(actions, null, null);
        }

        public IntentFilterConfig(List<String> actions, List<String> categories, Uri data) {
            this.actions = actions;
            this.categories = categories;
            this.data = data;
        }
    }

    @Override
    public String toString() {
        return name + " in " + processName;
    }
}
