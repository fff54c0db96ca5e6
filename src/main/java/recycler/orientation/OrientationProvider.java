/*
 * Marker interface with no members, implemented by LinearOrientationHelper.
 */
package recycler.orientation;

public interface OrientationProvider {
}
