// Stand-in for the push SDK's CommonParamsProvider: the host's request params, the same as the SDK's.
package app.alliance.host.params;

import java.util.Map;

public class CommonParamsProvider extends sdk.push.common.params.impl.CommonParamsProvider {
    public Map<String, String> getParams() {
        return getCommonParams();
    }
}
