// Stand-in for the IM SDK's proto enum VoipStatusCode: the status of a call command's answer (numbers of this stand-in's own).
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipStatusCode implements WireEnum {
    SUCCESS(0);

    public static final ProtoAdapter<VoipStatusCode> ADAPTER = new EnumAdapter<VoipStatusCode>(VoipStatusCode.class) {
        @Override
        protected VoipStatusCode fromValue(int value) {
            return VoipStatusCode.fromValue(value);
        }
    };

    private final int value;

    VoipStatusCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The constant with this number, or null. */
    public static VoipStatusCode fromValue(int value) {
        for (VoipStatusCode constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
