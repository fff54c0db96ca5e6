// Stand-in for the APM SDK's source of the common params, user id and session every report carries.
package apm.params;

import java.util.Map;

public interface CommonParamsSource {
    Map<String, String> getCommonParams();

    long getUserIdAsLong();

    String getSessionId();
}
