// Stand-in for the IM SDK's proto message UpsertConversationCoreExtInfoRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class UpsertConversationCoreExtInfoRequestBody extends OpaqueMessage<UpsertConversationCoreExtInfoRequestBody> {
    public static final ProtoAdapter<UpsertConversationCoreExtInfoRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(UpsertConversationCoreExtInfoRequestBody.class, UpsertConversationCoreExtInfoRequestBody::new);

    public UpsertConversationCoreExtInfoRequestBody(ByteString fields) {
        super(ADAPTER, UpsertConversationCoreExtInfoRequestBody::new, fields);
    }
}
