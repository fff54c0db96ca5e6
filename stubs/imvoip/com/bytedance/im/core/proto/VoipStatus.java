// Stand-in for the IM SDK's proto enum VoipStatus: a call's state, or a member's in it (numbers of this stand-in's own).
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipStatus implements WireEnum {
    IDLE(0),
    CALLING(1),
    RINGING(2),
    ACCEPTED(3),
    ONTHECALL(4),
    TERMINATED(5),
    UNAVAILABLE(6);

    public static final ProtoAdapter<VoipStatus> ADAPTER = new EnumAdapter<VoipStatus>(VoipStatus.class) {
        @Override
        protected VoipStatus fromValue(int value) {
            return VoipStatus.fromValue(value);
        }
    };

    private final int value;

    VoipStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The constant with this number, or null. */
    public static VoipStatus fromValue(int value) {
        for (VoipStatus constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
