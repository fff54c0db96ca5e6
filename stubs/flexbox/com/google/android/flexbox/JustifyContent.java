// Stand-in for the flexbox layout library's JustifyContent: where a line's items sit.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
