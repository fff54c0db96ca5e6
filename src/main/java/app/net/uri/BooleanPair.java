/*
 * Holds one public mutable boolean flag, enabled, set by the constructor.
 */
package app.net.uri;

public class BooleanPair {
    public boolean enabled;

    public BooleanPair(boolean enabled, boolean b) {
        this.enabled = enabled;
    }
}
