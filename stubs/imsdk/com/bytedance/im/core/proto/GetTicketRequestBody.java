// Stand-in for the IM SDK's proto message GetTicketRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetTicketRequestBody extends OpaqueMessage<GetTicketRequestBody> {
    public static final ProtoAdapter<GetTicketRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(GetTicketRequestBody.class, GetTicketRequestBody::new);

    public GetTicketRequestBody(ByteString fields) {
        super(ADAPTER, GetTicketRequestBody::new, fields);
    }
}
