// Stand-in for the APM SDK's trace event: its type and data.
package shared.lib.tracing.model;

import org.json.JSONObject;

public class TraceEvent {
    public String type;
    public JSONObject data;
}
