/*
 * Supplies the alliance configuration: it reads the local and online settings objects through
 * SettingsManager2, keeps a string-encoded key/value map in the local settings, and derives the
 * set of event names allowed on the HTTP reporting path. Each accessor takes an optional Context.
 * A non-null one replaces the cached context, so later calls made with null reuse the last one
 * given, or the constructor's. The association switch is a plain public field that
 * isSettingEnabled returns as is.
 */
package alliance.service;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.alliance.settings.AllianceLocalSetting;
import com.bytedance.alliance.settings.AllianceOnlineSettings;
import com.bytedance.common.utility.StringUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.wakeup.api.SettingsProvider;
import app.push.util.PushUtils;
import app.sdk.common.settings.SettingsManager2;

public class AllianceSettings implements SettingsProvider {
    /**
     * The last non-null Context handed to any accessor, starting with the constructor's; methods
     * called with null fall back to it.
     */
    private Context context;

    /**
     * Fixed at class load: ten package names held in a HashSet, so membership checks ignore order.
     */
    public static final Set<String> hostPackageNames = new HashSet<>(Arrays.asList(
            "com.ss.android.article.news",
            "com.ss.android.ugc.aweme",
            "com.ss.android.article.video",
            "com.ss.android.ugc.aweme.lite",
            "com.dragon.read",
            "com.lemon.lv",
            "com.ss.android.ugc.live",
            "com.ss.android.article.lite",
            "com.ss.android.auto",
            "com.xs.fm"));

    /** The association switch: off until something turns it on. */
    public boolean enabled;

    public AllianceSettings(Context ctx) {
        context = ctx;
    }

    /**
     * Adds key=value to the map stored as a string in the local settings, but only when key is
     * absent, so an existing value is never overwritten. Example: with {a=1} stored,
     * putLocalSetting(ctx, "a", "2") writes back {a=1}, while putLocalSetting(ctx, "b", "2") adds
     * b=2. An empty key or value leaves storage untouched.
     */
    public void putLocalSetting(Context context, String key, String value) {

        if (context != null) {
            this.context = context;
        }

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        Map<String, String> map = StringUtils.stringToMap(this.getLocalSetting(context).u0(), m);

        // Falls back to an empty map when the stored string yields none, so the new key is still
        // written.
        if (map == null) {
            map = new LinkedHashMap<>();
        }

        if (!map.containsKey(key)) {
            map.put(key, value);
        }

        this.getLocalSetting(context).y0(StringUtils.mapToString(map));
    }

    /**
     * Allowed names come from the comma-separated string returned by b0(). When that string is
     * empty, the fixed set of eight defaults is used instead. A non-empty string that splits into
     * nothing gives an empty set, which rejects every event.
     */
    public Set<String> getEventNames(Context context) {

        if (context != null) {
            this.context = context;
        }

        Set<String> allowedEvents = new HashSet<>();
        String data = getOnlineSetting(this.context).b0();
        if (!TextUtils.isEmpty(data)) {
            List<String> eventNames = PushUtils.splitCommaList(data);
            if (!eventNames.isEmpty()) {
                allowedEvents.addAll(eventNames);
            }
        } else {
            // The defaults cover keep_alive_try_success but not keep_alive_try or
            // keep_alive_try_failed, so without an online list only successful keep-alive events
            // pass the HTTP filter in EventSenderService.
            allowedEvents.add("keep_alive_try_success");
            allowedEvents.add("keep_alive_from");
            allowedEvents.add("push_show_ug");
            allowedEvents.add("pull_request");
            allowedEvents.add("pull_request_result");
            allowedEvents.add("pull_start");
            allowedEvents.add("red_badge_show");
            allowedEvents.add("alliance_receive_message");
        }

        return allowedEvents;
    }

    public AllianceLocalSetting getLocalSetting(Context context) {
        if (context != null) {
            this.context = context;
        }
        return SettingsManager2.get(this.context, AllianceLocalSetting.class);
    }

    public AllianceOnlineSettings getOnlineSetting(Context context) {
        if (context != null) {
            this.context = context;
        }
        return SettingsManager2.get(this.context, AllianceOnlineSettings.class);
    }

    /** Whether the config is pulled again after a network change: with the association switch. */
    public boolean isSettingEnabled() {
        return enabled;
    }
}
