// Stand-in for the push SDK's HeaderUtils: the headers every push request carries.
package sdk.support.core.util.http;

import java.util.Map;

public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static void addCommonHeaders(Map<String, String> headers) {
        headers.put("Accept-Encoding", "gzip");
    }
}
