/*
 * Mutable credential record with a fixed key; token and secret start as empty strings, and the
 * other fields keep Java defaults.
 */
package passport.auth.model;

public class AuthState {
    public final String key;
    public boolean valid;
    public String userId;
    public String secret;
    public String token;
    public String sessionId;
    public long lastCheckTime;
    public long refreshTime;
    public long createTime;
    public long expireTime;

    public AuthState(String key) {
        this.key = key;
        this.token = "";
        this.secret = "";
    }

    /**
     * Clears every field except key; sessionId becomes empty rather than null, while userId
     * becomes null.
     */
    public void reset() {
        this.valid = false;
        this.token = "";
        this.userId = null;
        this.secret = "";
        this.sessionId = "";
        this.lastCheckTime = 0L;
        this.refreshTime = 0L;
        this.createTime = 0L;
        this.expireTime = 0L;
    }
}
