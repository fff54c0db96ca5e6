package app.init.scheduler;

import com.bytedance.news.common.service.manager.ServiceManager;

/**
 * Uses delegate when one is set. Otherwise it looks the service up by class through
 * ServiceManager.
 */
public final class ServiceLocator implements ServiceProvider {
    public static ServiceProvider delegate;
    public <T> T getService(Class<T> defaultValue) {
        return delegate != null ? (T) delegate.getService(defaultValue) : (T) ServiceManager.getService(defaultValue);
    }
}
