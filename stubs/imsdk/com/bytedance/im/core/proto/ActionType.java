// Stand-in for the IM SDK's proto enum ActionType: the one message mark the app names (PIN, for pins and
// collections told apart by tag), with this stand-in's own number; other numbers decode as unknown.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ActionType implements WireEnum {
    PIN(0);

    public static final ProtoAdapter<ActionType> ADAPTER = new ActionTypeAdapter();
    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ActionType fromValue(int value) {
        for (ActionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class ActionTypeAdapter extends EnumAdapter<ActionType> {
        public ActionTypeAdapter() {
            super(ActionType.class);
        }

        @Override
        public ActionType fromValue(int value) {
            return ActionType.fromValue(value);
        }
    }
}
