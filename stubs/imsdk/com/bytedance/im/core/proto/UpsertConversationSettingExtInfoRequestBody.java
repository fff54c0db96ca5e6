// Stand-in for the IM SDK's proto message UpsertConversationSettingExtInfoRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class UpsertConversationSettingExtInfoRequestBody extends OpaqueMessage<UpsertConversationSettingExtInfoRequestBody> {
    public static final ProtoAdapter<UpsertConversationSettingExtInfoRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(UpsertConversationSettingExtInfoRequestBody.class, UpsertConversationSettingExtInfoRequestBody::new);

    public UpsertConversationSettingExtInfoRequestBody(ByteString fields) {
        super(ADAPTER, UpsertConversationSettingExtInfoRequestBody::new, fields);
    }
}
