// Stand-in for the IM SDK's proto enum VoipType: the kind of call (numbers of this stand-in's own).
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipType implements WireEnum {
    VOIP_TYPE_NOT_USED(0),
    VOIP_TYPE_AUDIO(1);

    public static final ProtoAdapter<VoipType> ADAPTER = new EnumAdapter<VoipType>(VoipType.class) {
        @Override
        protected VoipType fromValue(int value) {
            return VoipType.fromValue(value);
        }
    };

    private final int value;

    VoipType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The constant with this number, or null. */
    public static VoipType fromValue(int value) {
        for (VoipType constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
