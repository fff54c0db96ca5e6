// Stand-in for the IM SDK's proto enum MessageType: the kinds of call messages the app tells apart
// by number (numbers of this stand-in's own).
package com.bytedance.im.core.proto;

public enum MessageType {
    MESSAGE_TYPE_VOIP_COMMAND(50),
    MESSAGE_TYPE_VOIP_CALLEE_LIST_UPDATE_NOTIFY(51),
    MESSAGE_TYPE_VOIP_ROOM_DISMISS_NOTIFY(52);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
