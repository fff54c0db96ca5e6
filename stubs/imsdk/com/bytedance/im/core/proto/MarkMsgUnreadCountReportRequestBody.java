// Stand-in for the IM SDK's proto message MarkMsgUnreadCountReportRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MarkMsgUnreadCountReportRequestBody extends OpaqueMessage<MarkMsgUnreadCountReportRequestBody> {
    public static final ProtoAdapter<MarkMsgUnreadCountReportRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(MarkMsgUnreadCountReportRequestBody.class, MarkMsgUnreadCountReportRequestBody::new);

    public MarkMsgUnreadCountReportRequestBody(ByteString fields) {
        super(ADAPTER, MarkMsgUnreadCountReportRequestBody::new, fields);
    }
}
