// Stand-in for the IM SDK's proto message SetConversationSettingInfoRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SetConversationSettingInfoRequestBody extends OpaqueMessage<SetConversationSettingInfoRequestBody> {
    public static final ProtoAdapter<SetConversationSettingInfoRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(SetConversationSettingInfoRequestBody.class, SetConversationSettingInfoRequestBody::new);

    public SetConversationSettingInfoRequestBody(ByteString fields) {
        super(ADAPTER, SetConversationSettingInfoRequestBody::new, fields);
    }
}
