// Stand-in for the RollingTextView library's Direction: which way the characters of a rolling
// text scroll. The library's own strategy and column classes are part of the app (text.rolling,
// app.rolling); only this enum is taken from the library.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN,
    SCROLL_LEFT,
    SCROLL_RIGHT
}
