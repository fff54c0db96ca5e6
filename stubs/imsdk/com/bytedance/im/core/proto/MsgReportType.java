// Stand-in for the IM SDK's proto enum MsgReportType: what an ACK reports; the app names only
// NOT_USE and MSG_SHOW (a message was shown; this stand-in's own numbers).
package com.bytedance.im.core.proto;

public enum MsgReportType {
    NOT_USE(0),
    MSG_SHOW(1);

    private final int value;

    MsgReportType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
