// Stand-in for the Lighten image SDK's ScaleType: how a loaded image fits its view.
package com.bytedance.lighten.core;

public enum ScaleType {
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    FIT_START,
    FIT_END,
    FIT_XY
}
