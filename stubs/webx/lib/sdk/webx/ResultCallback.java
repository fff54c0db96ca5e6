// Stand-in for the webx web container SDK: the extensions registered for new containers. Each
// registered extension class is made anew for every container, handed to its creator and attached.
package lib.sdk.webx;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback {
    private final Map<Class<? extends ResponseState<?>>, Function1<ResponseState<?>, Unit>> creators;

    private ResultCallback(Map<Class<? extends ResponseState<?>>, Function1<ResponseState<?>, Unit>> creators) {
        this.creators = creators;
    }

    /** New instances of the registered extensions, each already passed to its creator. */
    public List<Extension> createExtensions() {
        List<Extension> extensions = new ArrayList<>();
        for (Map.Entry<Class<? extends ResponseState<?>>, Function1<ResponseState<?>, Unit>> entry : creators.entrySet()) {
            try {
                ResponseState<?> extension = entry.getKey().getDeclaredConstructor().newInstance();
                entry.getValue().invoke(extension);
                extensions.add(extension);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + entry.getKey(), e);
            }
        }
        return extensions;
    }

    public static final class Builder {
        private final Map<Class<? extends ResponseState<?>>, Function1<ResponseState<?>, Unit>> creators = new LinkedHashMap<>();
        private final ResultCallback callback = new ResultCallback(creators);

        /** A null class registers nothing. */
        public Builder register(Class<? extends ResponseState<?>> extension, Function1<ResponseState<?>, Unit> create) {
            if (extension != null) {
                creators.put(extension, create);
            }
            return this;
        }

        /** The callback that sees every registration, also the ones made after it was taken. */
        public ResultCallback getCallback() {
            return callback;
        }
    }
}
