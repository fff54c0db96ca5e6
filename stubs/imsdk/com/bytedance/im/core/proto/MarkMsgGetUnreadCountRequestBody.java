// Stand-in for the IM SDK's proto message MarkMsgGetUnreadCountRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MarkMsgGetUnreadCountRequestBody extends OpaqueMessage<MarkMsgGetUnreadCountRequestBody> {
    public static final ProtoAdapter<MarkMsgGetUnreadCountRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MarkMsgGetUnreadCountRequestBody.class, MarkMsgGetUnreadCountRequestBody::new);

    public MarkMsgGetUnreadCountRequestBody(ByteString fields) {
        super(ADAPTER, MarkMsgGetUnreadCountRequestBody::new, fields);
    }
}
