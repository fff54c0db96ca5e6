// Stand-in for the JS bridge SDK's host service, which the host app registers to hand the bridge
// its lazily made config and to be told of bridge errors. This app registers none, so lookups find no service.
package com.bytedance.sdk.bridge.api;

import com.bytedance.news.common.service.manager.IService;

public interface BridgeService extends IService {
    Object initBridgeLazyConfig();

    void reportErrorInfo(String tag, String info);
}
