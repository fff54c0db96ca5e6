/*
 * Empty interface that declares no members or behavior of its own.
 */
package bridge.marker;

public interface BridgeSpi {
}
