// Stand-in for the IM SDK's proto enum MessageType: the kinds of call messages the app tells apart
// by number (numbers of this stand-in's own), and the user message kinds the app sends (the
// numbers of the app's own ImMessageType).
package com.bytedance.im.core.proto;

public enum MessageType {
    MESSAGE_TYPE_VOIP_COMMAND(50),
    MESSAGE_TYPE_VOIP_CALLEE_LIST_UPDATE_NOTIFY(51),
    MESSAGE_TYPE_VOIP_ROOM_DISMISS_NOTIFY(52),
    MESSAGE_TYPE_TEXT(10001),
    MESSAGE_TYPE_IMAGE(10003),
    MESSAGE_TYPE_VIDEO(10004),
    MESSAGE_TYPE_FILE(10005),
    MESSAGE_TYPE_AUDIO(10006);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
