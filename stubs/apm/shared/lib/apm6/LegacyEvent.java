// Stand-in for the APM SDK's legacy event: a name and its data.
package shared.lib.apm6;

import org.json.JSONObject;

public class LegacyEvent {
    public String name;
    public JSONObject data;
}
