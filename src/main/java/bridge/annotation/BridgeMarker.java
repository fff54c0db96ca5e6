/*
 * Empty marker interface that declares no members or behavior.
 */
package bridge.annotation;

public interface BridgeMarker {
}
