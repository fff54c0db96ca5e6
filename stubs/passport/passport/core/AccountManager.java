// Stand-in for the sign-in SDK's AccountManager: the session token and where it is sent (hosts
// ending in one of config.shareTokenDomains).
package passport.core;

import com.ss.android.token.AuthTokenMultiProcessSharedProvider;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

public class AccountManager {
    public static volatile AccountManager instance;
    public static volatile boolean tokenEnabled = true;

    public static class Config {
        public final Set<String> shareTokenDomains = new HashSet<>();
    }

    public final Config config = new Config();
    public final AuthTokenMultiProcessSharedProvider tokenProvider = new AuthTokenMultiProcessSharedProvider();
    public volatile String token = "";
    public volatile boolean tokenValid;
    public volatile boolean tokenLostReported;
    public volatile boolean requestedWithToken;
    public volatile boolean requestedOtherWithToken;

    public boolean shouldAttachToken(String url) {
        try {
            String host = new URI(url).getHost();
            if (host != null) {
                for (String domain : config.shareTokenDomains) {
                    if (host.endsWith(domain)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The token with all but its first and last four characters hidden. */
    public static String maskToken(String token) {
        if (token == null || token.length() <= 8) {
            return "****";
        }
        return token.substring(0, 4) + "****" + token.substring(token.length() - 4);
    }
}
