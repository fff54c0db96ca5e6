package app.init.scheduler;

/**
 * Looks up a service implementation by its interface.
 */
public interface ReactionPanel2 {
    <T> T getService(Class<T> serviceClass);
}
