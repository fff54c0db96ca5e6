// Stand-in for the RTC engine SDK's video frame rotation, in degrees clockwise.
package com.ss.bytertc.engine.data;

public enum VideoRotation {
    VIDEO_ROTATION_0(0),
    VIDEO_ROTATION_90(90),
    VIDEO_ROTATION_180(180),
    VIDEO_ROTATION_270(270);

    private final int degrees;

    VideoRotation(int degrees) {
        this.degrees = degrees;
    }

    /** The rotation of this many degrees; any other number is no rotation. */
    public static VideoRotation fromId(int degrees) {
        for (VideoRotation rotation : values()) {
            if (rotation.degrees == degrees) {
                return rotation;
            }
        }
        return VIDEO_ROTATION_0;
    }
}
