// Stand-in for the sign-in SDK's PassportHook: adds headers to requests and sees responses.
package passport.core;

import java.util.List;
import java.util.Map;

public interface PassportHook {
    Map<String, String> extraHeaders(String url);

    void onResponse(String url, List<ResponseHeader> headers);
}
