// Stand-in for the security SDK's dispatcher: its native engine calls a Factory's handle() with a
// code, a value, a name and an argument; the engine can't be had here, so nothing calls it.
package device.identity;

public final class Handlers {
    private Handlers() {
    }

    public abstract static class Factory {
        public abstract Object handle(int code, long value, String name, Object argument) throws Throwable;
    }
}
