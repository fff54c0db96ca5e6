// Stand-in for the IM SDK's proto message UnReadCountReportRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class UnReadCountReportRequestBody extends OpaqueMessage<UnReadCountReportRequestBody> {
    public static final ProtoAdapter<UnReadCountReportRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(UnReadCountReportRequestBody.class, UnReadCountReportRequestBody::new);

    public UnReadCountReportRequestBody(ByteString fields) {
        super(ADAPTER, UnReadCountReportRequestBody::new, fields);
    }
}
