// Stand-in for the IM SDK's proto enum VoipMode: a call between two (numbers of this stand-in's own).
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipMode implements WireEnum {
    VOIP_MODE_DOUBLE(0);

    public static final ProtoAdapter<VoipMode> ADAPTER = new EnumAdapter<VoipMode>(VoipMode.class) {
        @Override
        protected VoipMode fromValue(int value) {
            return VoipMode.fromValue(value);
        }
    };

    private final int value;

    VoipMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The constant with this number, or null. */
    public static VoipMode fromValue(int value) {
        for (VoipMode constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
