// Stand-in for the IM SDK's proto message ReportClientMetricsRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ReportClientMetricsRequestBody extends OpaqueMessage<ReportClientMetricsRequestBody> {
    public static final ProtoAdapter<ReportClientMetricsRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ReportClientMetricsRequestBody.class, ReportClientMetricsRequestBody::new);

    public ReportClientMetricsRequestBody(ByteString fields) {
        super(ADAPTER, ReportClientMetricsRequestBody::new, fields);
    }
}
