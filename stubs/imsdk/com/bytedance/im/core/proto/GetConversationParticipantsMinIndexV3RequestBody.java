// Stand-in for the IM SDK's proto message GetConversationParticipantsMinIndexV3RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Hands its whole field bytes and own constructor to OpaqueMessage.
 */
public final class GetConversationParticipantsMinIndexV3RequestBody extends OpaqueMessage<GetConversationParticipantsMinIndexV3RequestBody> {
    public static final ProtoAdapter<GetConversationParticipantsMinIndexV3RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetConversationParticipantsMinIndexV3RequestBody.class, GetConversationParticipantsMinIndexV3RequestBody::new);

    public GetConversationParticipantsMinIndexV3RequestBody(ByteString fields) {
        super(ADAPTER, GetConversationParticipantsMinIndexV3RequestBody::new, fields);
    }
}
