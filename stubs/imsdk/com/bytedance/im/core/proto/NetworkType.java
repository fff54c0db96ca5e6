// Stand-in for the IM SDK's proto enum NetworkType: the client's network as the app's IMUtils
// counts it (0 unknown, 1 wifi, 2/3/4 the mobile generations), which an ACK reports.
package com.bytedance.im.core.proto;

public enum NetworkType {
    UNKNOWN(0),
    WIFI(1),
    MOBILE_2G(2),
    MOBILE_3G(3),
    MOBILE_4G(4);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The network type with this number, UNKNOWN for any other. */
    public static NetworkType fromValue(int value) {
        for (NetworkType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
