// Stand-in for the IM SDK's proto message PreviewerGetConversationInfoListRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PreviewerGetConversationInfoListRequestBody extends OpaqueMessage<PreviewerGetConversationInfoListRequestBody> {
    public static final ProtoAdapter<PreviewerGetConversationInfoListRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(PreviewerGetConversationInfoListRequestBody.class, PreviewerGetConversationInfoListRequestBody::new);

    public PreviewerGetConversationInfoListRequestBody(ByteString fields) {
        super(ADAPTER, PreviewerGetConversationInfoListRequestBody::new, fields);
    }
}
