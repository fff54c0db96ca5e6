// Stand-in for the settings SDK's fetch result (obfuscated names as the app sets them): a whether
// the fetch succeeded, b the settings, c the experiment (vid) info, d the context info to send
// with the next fetch.
package g.e.b0.a.b.e;

import com.bytedance.news.common.settings.api.SettingsData;

import org.json.JSONObject;

public class c_2 {
    public boolean a;
    public SettingsData b;
    public JSONObject c;
    public String d;
}
