// Stand-in for the IM SDK's proto message GetRecentMessageReqBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetRecentMessageReqBody extends OpaqueMessage<GetRecentMessageReqBody> {
    public static final ProtoAdapter<GetRecentMessageReqBody> ADAPTER = new OpaqueMessage.Adapter<>(GetRecentMessageReqBody.class, GetRecentMessageReqBody::new);

    public GetRecentMessageReqBody(ByteString fields) {
        super(ADAPTER, GetRecentMessageReqBody::new, fields);
    }
}
