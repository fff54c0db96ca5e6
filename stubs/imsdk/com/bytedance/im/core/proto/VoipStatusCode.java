// Stand-in for the IM SDK's proto enum VoipStatusCode: the one value the app names (SUCCESS, the default), with
// this stand-in's own number; other numbers decode as unknown.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VoipStatusCode implements WireEnum {
    SUCCESS(0);

    public static final ProtoAdapter<VoipStatusCode> ADAPTER = new VoipStatusCodeAdapter();
    private final int value;

    VoipStatusCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static VoipStatusCode fromValue(int value) {
        for (VoipStatusCode type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class VoipStatusCodeAdapter extends EnumAdapter<VoipStatusCode> {
        public VoipStatusCodeAdapter() {
            super(VoipStatusCode.class);
        }

        @Override
        public VoipStatusCode fromValue(int value) {
            return VoipStatusCode.fromValue(value);
        }
    }
}
