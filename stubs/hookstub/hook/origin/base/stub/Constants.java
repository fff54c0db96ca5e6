// Stand-in for the hook framework's generated stub Constants: the hooked call sites read its value
// after the original call; no hook is installed here.
package hook.origin.base.stub;

public final class Constants {
    public static Object value;

    private Constants() {
    }
}
