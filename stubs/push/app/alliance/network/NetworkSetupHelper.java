// Stand-in for the push SDK's NetworkSetupHelper: gets from the push server, which this host
// doesn't have, so no answer comes.
package app.alliance.network;

import java.util.Map;

public final class NetworkSetupHelper {
    public static final NetworkSetupHelper INSTANCE = new NetworkSetupHelper();

    public static class RequestOptions {
    }

    private NetworkSetupHelper() {
    }

    public String request(String url, Map<String, String> headers, RequestOptions options) {
        return null;
    }
}
