// Stand-in for the storage SDK's IllegalPathException, thrown for a path the SDK refuses.
package bytedance.io.exception;

public class IllegalPathException extends IllegalArgumentException {
    public IllegalPathException(String message) {
        super(message);
    }
}
