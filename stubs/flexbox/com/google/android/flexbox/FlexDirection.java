// Stand-in for the flexbox layout library's FlexDirection (not served by a registry reachable here):
// the direction items are laid out in.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
