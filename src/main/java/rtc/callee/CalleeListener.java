/*
 * Abstract base with no members; CalleeListeners uses it as its element type.
 */
package rtc.callee;

public abstract class CalleeListener {
    public CalleeListener() {
    }
}
