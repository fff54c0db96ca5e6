/*
 * Describes a video frame's width, height and rotation as native code reports them, with a
 * readable form for logging.
 */
package com.ss.bytertc.engine.data;

import app.support.utils.AppUtils;

import org.webrtc.CalledByNative;

public class VideoFrameInfo {
    public int height;
    /**
     * Only a default here: the sole constructor always replaces it with the converted native
     * value.
     */
    public VideoRotation rotation = VideoRotation.VIDEO_ROTATION_0;
    public int width;

    @CalledByNative
    public VideoFrameInfo(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        // Native code passes rotation as an int id, which fromId turns into the enum the rest of
        // the code uses.
        this.rotation = VideoRotation.fromId(rotation);
    }

    @Override
    public String toString() {
        // Produces text such as VideoFrameInfo{width=1280, height=720, rotation=...}.
        StringBuilder newBuilderWithString = AppUtils.newBuilderWithString("VideoFrameInfo{width=");
        newBuilderWithString.append(this.width);
        newBuilderWithString.append(", height=");
        newBuilderWithString.append(this.height);
        newBuilderWithString.append(", rotation=");
        newBuilderWithString.append(this.rotation);
        newBuilderWithString.append('}');
        return newBuilderWithString.toString();
    }
}
