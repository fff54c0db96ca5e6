// Stand-in for the IM SDK's proto enum MediaType: the kinds of media an upload or a media URL
// request names (this stand-in's own numbers).
package com.bytedance.im.core.proto;

public enum MediaType {
    OTHER(0),
    IMG(1),
    VIDEO(2),
    AUDIO(3),
    FILE(4);

    private final int value;

    MediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The media type with this number, OTHER for any other. */
    public static MediaType fromValue(int value) {
        for (MediaType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return OTHER;
    }
}
