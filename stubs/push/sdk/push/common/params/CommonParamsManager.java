// Stand-in for the push SDK's CommonParamsManager: hands out the provider of the request params.
package sdk.push.common.params;

import sdk.push.common.params.impl.CommonParamsProvider;

public class CommonParamsManager {
    private static final CommonParamsManager INSTANCE = new CommonParamsManager();
    private final CommonParamsProvider provider = new CommonParamsProvider();

    public static CommonParamsManager getInstance() {
        return INSTANCE;
    }

    public Object getProvider() {
        return provider;
    }
}
