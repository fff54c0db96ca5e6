// Stand-in for the APM SDK's agent service, through which the JS bridge reports its call events.
// The APM SDK is not rebuilt here and registers no agent, so lookups find none.
package com.bytedance.services.apm.api;

import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

public interface IApmAgent extends IService {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtra);
}
