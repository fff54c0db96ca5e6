// Stand-in for the IM SDK's proto message SetConversationCoreInfoRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SetConversationCoreInfoRequestBody extends OpaqueMessage<SetConversationCoreInfoRequestBody> {
    public static final ProtoAdapter<SetConversationCoreInfoRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(SetConversationCoreInfoRequestBody.class, SetConversationCoreInfoRequestBody::new);

    public SetConversationCoreInfoRequestBody(ByteString fields) {
        super(ADAPTER, SetConversationCoreInfoRequestBody::new, fields);
    }
}
