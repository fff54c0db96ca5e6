// Stand-in for the IM SDK's proto enum AuthType: how a request's token is to be read; the app's
// client options give it as a number.
package com.bytedance.im.core.proto;

public enum AuthType {
    TOKEN(1),
    COOKIE(2);

    private final int value;

    AuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The auth type with this number, or null. */
    public static AuthType fromValue(int value) {
        for (AuthType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
