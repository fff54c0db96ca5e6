// Stand-in for the IM SDK's proto message SendUserActionRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SendUserActionRequestBody extends OpaqueMessage<SendUserActionRequestBody> {
    public static final ProtoAdapter<SendUserActionRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(SendUserActionRequestBody.class, SendUserActionRequestBody::new);

    public SendUserActionRequestBody(ByteString fields) {
        super(ADAPTER, SendUserActionRequestBody::new, fields);
    }
}
