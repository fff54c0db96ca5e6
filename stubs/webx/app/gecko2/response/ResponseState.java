// Stand-in for the webx web container SDK's extension base: an extension is attached to the object
// it extends (a container, or a container's web view client) by a provider, which then lets it
// attach its own parts.
package app.gecko2.response;

public abstract class ResponseState<T> {
    private Object extendable;

    /** The object this extension is attached to, or null before it is attached. */
    public Object getExtendable() {
        return extendable;
    }

    @SuppressWarnings("unchecked")
    public T container() {
        return (T) extendable;
    }

    /** Called once the extension is attached; a subclass attaches its parts or listeners here. */
    public void attachProvider(Provider<?> provider) {
    }

    public static class Provider<T> {
        public void attach(Object target, ResponseState<?> state) {
            state.extendable = target;
            state.attachProvider(this);
        }
    }
}
