// Stand-in for the IM SDK's proto enum VoipType: the one value the app names (VOIP_TYPE_NOT_USED, the default), with
// this stand-in's own number; other numbers decode as unknown.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipType implements WireEnum {
    VOIP_TYPE_NOT_USED(0);

    public static final ProtoAdapter<VoipType> ADAPTER = new VoipTypeAdapter();
    private final int value;

    VoipType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static VoipType fromValue(int value) {
        for (VoipType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class VoipTypeAdapter extends EnumAdapter<VoipType> {
        public VoipTypeAdapter() {
            super(VoipType.class);
        }

        @Override
        public VoipType fromValue(int value) {
            return VoipType.fromValue(value);
        }
    }
}
