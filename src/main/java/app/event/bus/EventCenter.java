package app.event.bus;

/**
 * Where the account's events are handed on; a Listener is told of them and may ignore each one.
 */
public final class EventCenter {
    public interface Listener {
    }
}
