/*
 * Two-state block flag sent as the protobuf integers 0 and 1; the nested adapter lets Wire's
 * EnumAdapter turn decoded integers into constants through fromValue, and it writes getValue when
 * encoding.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BlockStatus implements WireEnum {
    UNBLOCK(0),
    BLOCK(1);

    public static final ProtoAdapter<BlockStatus> ADAPTER = new BlockStatusAdapter();
    private final int value;

    BlockStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Any other integer, such as 2 or -1, returns null instead of a constant.
     */
    public static BlockStatus fromValue(int value) {
        if (value == 0) {
            return UNBLOCK;
        }
        if (value != 1) {
            return null;
        }
        return BLOCK;
    }

    public static final class BlockStatusAdapter extends EnumAdapter<BlockStatus> {
        public BlockStatusAdapter() {
            super(BlockStatus.class);
        }

        @Override // com.squareup.wire.EnumAdapter
        public BlockStatus fromValue(int value) {
            return BlockStatus.fromValue(value);
        }
    }
}
