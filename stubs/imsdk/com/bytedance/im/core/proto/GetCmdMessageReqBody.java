// Stand-in for the IM SDK's proto message GetCmdMessageReqBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetCmdMessageReqBody extends OpaqueMessage<GetCmdMessageReqBody> {
    public static final ProtoAdapter<GetCmdMessageReqBody> ADAPTER = new OpaqueMessage.Adapter<>(GetCmdMessageReqBody.class, GetCmdMessageReqBody::new);

    public GetCmdMessageReqBody(ByteString fields) {
        super(ADAPTER, GetCmdMessageReqBody::new, fields);
    }
}
