// Stand-in for the JS bridge SDK: how one Java parameter of a bridge method is filled, as the
// generated bridge index describes it. Kind 1 is the call's context (its callback); kind 0 a value
// read from the page's params by name, with its type and the default used when it is absent.
package app.sdk.bridge.core;

public final class BridgeParam {
    public static final int KIND_VALUE = 0;
    public static final int KIND_CONTEXT = 1;

    public final int kind;
    public final Class<?> type;
    public final String name;
    public final Object defaultValue;
    public final boolean required;

    public BridgeParam(int kind) {
        this(kind, null, null, null, false);
    }

    public BridgeParam(int kind, Class<?> type, String name, Object defaultValue, boolean required) {
        this.kind = kind;
        this.type = type;
        this.name = name;
        this.defaultValue = defaultValue;
        this.required = required;
    }
}
