// Stand-in for the IM SDK's proto enum MediaTokenType: which upload service an upload token is
// for (the video SDK's, its version 5, or the image service's), with this stand-in's own numbers.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MediaTokenType implements WireEnum {
    VSDK(0),
    IMAGEX(1),
    VSDK_V5(2);

    public static final ProtoAdapter<MediaTokenType> ADAPTER = new MediaTokenTypeAdapter();
    private final int value;

    MediaTokenType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static MediaTokenType fromValue(int value) {
        for (MediaTokenType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class MediaTokenTypeAdapter extends EnumAdapter<MediaTokenType> {
        public MediaTokenTypeAdapter() {
            super(MediaTokenType.class);
        }

        @Override
        public MediaTokenType fromValue(int value) {
            return MediaTokenType.fromValue(value);
        }
    }
}
