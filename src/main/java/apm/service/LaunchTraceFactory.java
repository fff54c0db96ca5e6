/*
 * Service factory that produces a launch trace implementation whenever create() is called.
 */
package apm.service;

import com.bytedance.apm.impl.LaunchTraceImpl;
import com.bytedance.apm.internal.ApmDelegate;

import sdk.vendor.services.core.spi.factory.ServiceFactory;

public class LaunchTraceFactory implements ServiceFactory {
    public LaunchTraceFactory(ApmDelegate apmDelegate) {

    }

    @Override
    public Object create() {
        // Returns a fresh LaunchTraceImpl per call; callers wanting one shared trace must keep it.
        return new LaunchTraceImpl();
    }
}
