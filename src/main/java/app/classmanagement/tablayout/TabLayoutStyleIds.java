/*
 * Two constant attribute id arrays, one for a tab item and one for the tab layout.
 */
package app.classmanagement.tablayout;

public class TabLayoutStyleIds {
    public static final int[] tabItemAttrs = new int[]{2130969337};
    public static final int[] tabLayoutAttrs = new int[]{16842752, 2130969802};
}
