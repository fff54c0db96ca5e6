// Stand-in for the IM SDK's proto enum ConversationOperationStatus: the status a conversation
// operation's answer carries; the app checks for success only.
package com.bytedance.im.core.proto;

public enum ConversationOperationStatus {
    OP_SUCCEED(0);

    private final int value;

    ConversationOperationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
