/*
 * Maps the wire integers 0 and 1 to the COUNTER and TIMER metric kinds. The adapter decodes
 * through the static fromValue and encodes through getValue.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ClientMetricType implements WireEnum {
    COUNTER(0),
    TIMER(1);

    public static final ProtoAdapter<ClientMetricType> ADAPTER = new ClientMetricTypeAdapter();
    private final int value;

    private ClientMetricType(int value) {
        this.value = value;
    }

    public static ClientMetricType fromValue(int value) {
        switch(value) {
            case 0:
                return COUNTER;
            case 1:
                return TIMER;
            default:
                // Any number other than 0 or 1 gives null rather than an exception, so callers of
                // this method must handle null.
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }

    public static final class ClientMetricTypeAdapter extends EnumAdapter<ClientMetricType> {
        public ClientMetricTypeAdapter() {
            super(ClientMetricType.class);
        }

        public ClientMetricType fromValue(int value) {
            return ClientMetricType.fromValue(value);
        }
    }
}
