/*
 * Service factory that hands out monitor log manager implementations, one new object per create()
 * call.
 */
package apm.service;

import com.bytedance.apm.impl.MonitorLogManagerImpl;
import com.bytedance.apm.internal.ApmDelegate;

import sdk.vendor.services.core.spi.factory.ServiceFactory;

public class MonitorLogManagerFactory implements ServiceFactory {
    public MonitorLogManagerFactory(ApmDelegate apmDelegate) {

    }

    @Override
    public Object create() {
        // No caching here, so repeated lookups yield distinct managers.
        return new MonitorLogManagerImpl();
    }
}
