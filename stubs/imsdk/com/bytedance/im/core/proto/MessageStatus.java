// Stand-in for the IM SDK's proto enum MessageStatus: the two states of a quoted message the app
// names (available, recalled), with this stand-in's own numbers; other numbers decode as unknown.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MessageStatus implements WireEnum {
    AVAILABLE(0),
    RECALLED(1);

    public static final ProtoAdapter<MessageStatus> ADAPTER = new MessageStatusAdapter();
    private final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static MessageStatus fromValue(int value) {
        for (MessageStatus type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class MessageStatusAdapter extends EnumAdapter<MessageStatus> {
        public MessageStatusAdapter() {
            super(MessageStatus.class);
        }

        @Override
        public MessageStatus fromValue(int value) {
            return MessageStatus.fromValue(value);
        }
    }
}
