// Stand-in for the settings SDK's settings listener (obfuscated name as the app calls it): told
// the settings loaded from the local copy or fetched.
package g.e.b0.a.b;

import com.bytedance.news.common.settings.api.SettingsData;

public interface d_2 {
    void a(SettingsData data);
}
