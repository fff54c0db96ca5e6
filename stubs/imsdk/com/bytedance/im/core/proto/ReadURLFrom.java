// Stand-in for the IM SDK's proto enum ReadURLFrom: where media URLs are read from, the values the
// app names (URL_VSDK, the default, and URL_IMAGEX), with this stand-in's own numbers; other
// numbers decode as unknown.
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ReadURLFrom implements WireEnum {
    URL_VSDK(0),
    URL_IMAGEX(1);

    public static final ProtoAdapter<ReadURLFrom> ADAPTER = new ReadURLFromAdapter();
    private final int value;

    ReadURLFrom(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ReadURLFrom fromValue(int value) {
        for (ReadURLFrom type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static final class ReadURLFromAdapter extends EnumAdapter<ReadURLFrom> {
        public ReadURLFromAdapter() {
            super(ReadURLFrom.class);
        }

        @Override
        public ReadURLFrom fromValue(int value) {
            return ReadURLFrom.fromValue(value);
        }
    }
}
