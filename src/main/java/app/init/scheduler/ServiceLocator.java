/*
 * Resolves services through an installable delegate when one is set, otherwise falling back to
 * ServiceManager's static lookup.
 */
package app.init.scheduler;

import com.bytedance.news.common.service.manager.ServiceManager;

public final class ServiceLocator implements ServiceProvider {
    public static ServiceProvider delegate;
    public <T> T getService(Class<T> serviceClass) {
        return delegate != null ? delegate.getService(serviceClass) : ServiceManager.getService(serviceClass);
    }
}
