// Stand-in for the IM SDK's proto enum VoipMode: the one value the app names (VOIP_MODE_DOUBLE, the default), with
// this stand-in's own number; other numbers decode as unknown.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipMode implements WireEnum {
    VOIP_MODE_DOUBLE(0);

    public static final ProtoAdapter<VoipMode> ADAPTER = new VoipModeAdapter();
    private final int value;

    VoipMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static VoipMode fromValue(int value) {
        for (VoipMode type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class VoipModeAdapter extends EnumAdapter<VoipMode> {
        public VoipModeAdapter() {
            super(VoipMode.class);
        }

        @Override
        public VoipMode fromValue(int value) {
            return VoipMode.fromValue(value);
        }
    }
}
