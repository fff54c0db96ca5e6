/*
 * Marker interface with no members, implemented by StickyHeaderViewFactory.
 */
package recycler.header;

public interface StickyHeaderSource {
}
