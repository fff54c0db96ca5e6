// Stand-in for the IM SDK's proto message ConversationInfoV2, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ConversationInfoV2 extends OpaqueMessage<ConversationInfoV2> {
    public static final ProtoAdapter<ConversationInfoV2> ADAPTER = new OpaqueMessage.Adapter<>(ConversationInfoV2.class, ConversationInfoV2::new);

    public ConversationInfoV2(ByteString fields) {
        super(ADAPTER, ConversationInfoV2::new, fields);
    }
}
