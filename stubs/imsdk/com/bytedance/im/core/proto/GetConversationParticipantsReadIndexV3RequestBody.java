// Stand-in for the IM SDK's proto message GetConversationParticipantsReadIndexV3RequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetConversationParticipantsReadIndexV3RequestBody extends OpaqueMessage<GetConversationParticipantsReadIndexV3RequestBody> {
    public static final ProtoAdapter<GetConversationParticipantsReadIndexV3RequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetConversationParticipantsReadIndexV3RequestBody.class, GetConversationParticipantsReadIndexV3RequestBody::new);

    public GetConversationParticipantsReadIndexV3RequestBody(ByteString fields) {
        super(ADAPTER, GetConversationParticipantsReadIndexV3RequestBody::new, fields);
    }
}
