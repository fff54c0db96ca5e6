// Stand-in for the video engine SDK's Resolution: the definitions a video can be played in.
package com.ss.ttvideoengine;

public enum Resolution {
    Standard,
    High,
    SuperHigh,
    ExtremelyHigh
}
