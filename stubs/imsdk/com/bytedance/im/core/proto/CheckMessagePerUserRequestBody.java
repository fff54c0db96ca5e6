// Stand-in for the IM SDK's proto message CheckMessagePerUserRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CheckMessagePerUserRequestBody extends OpaqueMessage<CheckMessagePerUserRequestBody> {
    public static final ProtoAdapter<CheckMessagePerUserRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(CheckMessagePerUserRequestBody.class, CheckMessagePerUserRequestBody::new);

    public CheckMessagePerUserRequestBody(ByteString fields) {
        super(ADAPTER, CheckMessagePerUserRequestBody::new, fields);
    }
}
