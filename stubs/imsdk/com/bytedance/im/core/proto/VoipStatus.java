// Stand-in for the IM SDK's proto enum VoipStatus: the one value the app names (IDLE, the default), with
// this stand-in's own number; other numbers decode as unknown.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipStatus implements WireEnum {
    IDLE(0);

    public static final ProtoAdapter<VoipStatus> ADAPTER = new VoipStatusAdapter();
    private final int value;

    VoipStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static VoipStatus fromValue(int value) {
        for (VoipStatus type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class VoipStatusAdapter extends EnumAdapter<VoipStatus> {
        public VoipStatusAdapter() {
            super(VoipStatus.class);
        }

        @Override
        public VoipStatus fromValue(int value) {
            return VoipStatus.fromValue(value);
        }
    }
}
