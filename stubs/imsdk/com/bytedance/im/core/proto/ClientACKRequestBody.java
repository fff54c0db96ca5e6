// Stand-in for the IM SDK's proto message ClientACKRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ClientACKRequestBody extends OpaqueMessage<ClientACKRequestBody> {
    public static final ProtoAdapter<ClientACKRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ClientACKRequestBody.class, ClientACKRequestBody::new);

    public ClientACKRequestBody(ByteString fields) {
        super(ADAPTER, ClientACKRequestBody::new, fields);
    }
}
