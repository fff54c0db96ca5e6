// Stand-in for the crash reporting SDK's upload request: where a report goes and its body.
package npth.entity;

import org.json.JSONObject;

public class UploadRequest {
    public String url;
    public JSONObject body;
}
