package app.init.scheduler;

/**
 * Looks up a service implementation by its interface.
 */
public interface ServiceProvider {
    <T> T getService(Class<T> serviceClass);
}
