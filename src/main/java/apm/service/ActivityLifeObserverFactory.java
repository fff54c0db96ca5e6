/*
 * Supplies the activity lifecycle observer to a service factory lookup, handing back its shared
 * instance rather than building one.
 */
package apm.service;

import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.apm.internal.ApmDelegate;

import sdk.vendor.services.core.spi.factory.ServiceFactory;

public class ActivityLifeObserverFactory implements ServiceFactory {
    public ActivityLifeObserverFactory(ApmDelegate apmDelegate) {
        
    }

    @Override
    public Object create() {
        // Each call returns the same getInstance() object, so all callers share one observer.
        return ActivityLifeObserver.getInstance();
    }
}
