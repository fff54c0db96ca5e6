// Stand-in for the IM SDK's proto enum MessageDirection: which way a page of a conversation's
// messages runs from its anchor (OLDER, the history pull's, and NEWER), with this stand-in's own
// numbers.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MessageDirection implements WireEnum {
    OLDER(1),
    NEWER(2);

    public static final ProtoAdapter<MessageDirection> ADAPTER = new MessageDirectionAdapter();
    private final int value;

    MessageDirection(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static MessageDirection fromValue(int value) {
        for (MessageDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        return null;
    }

    public static final class MessageDirectionAdapter extends EnumAdapter<MessageDirection> {
        public MessageDirectionAdapter() {
            super(MessageDirection.class);
        }

        @Override
        public MessageDirection fromValue(int value) {
            return MessageDirection.fromValue(value);
        }
    }
}
