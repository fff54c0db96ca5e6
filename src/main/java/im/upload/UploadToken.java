/*
 * Holds one upload token's credentials, hosts and space name, copied field by field from a
 * GetUploadTokenResponseBody. A null body, or the no-argument constructor, leaves every field
 * null.
 */
package im.upload;

import com.bytedance.im.core.proto.GetUploadTokenResponseBody;

import java.util.List;

public class UploadToken {
    public UploadToken() {
    }

    public UploadToken(GetUploadTokenResponseBody body) {
        if (body != null) {
            this.accessKey = body.access_key;
            this.hosts = body.hosts;
            this.sessionToken = body.token;
            this.secretAccessKey = body.secret_access_key;
            this.spaceName = body.space_name;
        }
    }

    public String accessKey;
    public List<String> hosts;
    public String sessionToken;
    public String secretAccessKey;
    public String spaceName;
}
