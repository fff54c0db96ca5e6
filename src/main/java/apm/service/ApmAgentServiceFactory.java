/*
 * Service factory that builds the agent service implementation for a service lookup.
 */
package apm.service;

import com.bytedance.apm.impl.ApmAgentServiceImpl;
import com.bytedance.apm.internal.ApmDelegate;

import sdk.vendor.services.core.spi.factory.ServiceFactory;

public class ApmAgentServiceFactory implements ServiceFactory {
    public ApmAgentServiceFactory(ApmDelegate apmDelegate) {

    }

    @Override
    public Object create() {
        // A new instance is made on every create() call, so nothing is shared between callers.
        return new ApmAgentServiceImpl();
    }
}
