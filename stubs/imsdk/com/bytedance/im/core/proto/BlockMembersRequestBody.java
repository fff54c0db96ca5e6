// Stand-in for the IM SDK's proto message BlockMembersRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BlockMembersRequestBody extends OpaqueMessage<BlockMembersRequestBody> {
    public static final ProtoAdapter<BlockMembersRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(BlockMembersRequestBody.class, BlockMembersRequestBody::new);

    public BlockMembersRequestBody(ByteString fields) {
        super(ADAPTER, BlockMembersRequestBody::new, fields);
    }
}
