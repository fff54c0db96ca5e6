package com.bytedance.ug.sdk.deeplink;

import java.util.List;

/**
 * The host's handler for app links: the hosts it accepts and the schema a link resolves to.
 */
public interface CallBackForAppLink {
    void dealWithSchema(String schema);

    List<String> getHostList();
}
