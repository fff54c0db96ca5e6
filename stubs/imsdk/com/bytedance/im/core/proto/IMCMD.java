// Stand-in for the IM SDK's command numbers: only the commands the app names.
package com.bytedance.im.core.proto;

public enum IMCMD {
    IMCMD_NOT_USED(0),
    SEND_MESSAGE(100),
    BROADCAST_SEND_MESSAGE(1000);

    private final int value;

    IMCMD(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The command with this number, or null. */
    public static IMCMD fromValue(int value) {
        for (IMCMD cmd : values()) {
            if (cmd.value == value) {
                return cmd;
            }
        }
        return null;
    }
}
