// Stand-in for the IM SDK's protobuf Request (a Wire message): only the fields the app reads, the
// command, its sequence id, the inbox type and the body.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class Request extends Message<Request, Request.Builder> {
    public static final ProtoAdapter<Request> ADAPTER = new RequestAdapter();

    public final Integer cmd;
    public final Long sequence_id;
    public final Integer inbox_type;
    public final RequestBody body;

    public Request(Integer cmd, Long sequence_id, Integer inbox_type, ByteString unknownFields) {
        this(cmd, sequence_id, inbox_type, null, unknownFields);
    }

    public Request(Integer cmd, Long sequence_id, Integer inbox_type, RequestBody body, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cmd = cmd;
        this.sequence_id = sequence_id;
        this.inbox_type = inbox_type;
        this.body = body;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cmd = cmd;
        builder.sequence_id = sequence_id;
        builder.inbox_type = inbox_type;
        builder.body = body;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<Request, Builder> {
        public Integer cmd;
        public Long sequence_id;
        public Integer inbox_type;
        public RequestBody body;

        @Override
        public Request build() {
            return new Request(cmd, sequence_id, inbox_type, body, buildUnknownFields());
        }
    }

    private static final class RequestAdapter extends ProtoAdapter<Request> {
        RequestAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Request.class);
        }

        @Override
        public int encodedSize(Request value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.cmd)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.sequence_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.inbox_type)
                    + RequestBody.ADAPTER.encodedSizeWithTag(8, value.body)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Request value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cmd);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sequence_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.inbox_type);
            RequestBody.ADAPTER.encodeWithTag(writer, 8, value.body);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Request decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.cmd = ProtoAdapter.INT32.decode(reader); break;
                    case 2: builder.sequence_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.inbox_type = ProtoAdapter.INT32.decode(reader); break;
                    case 8: builder.body = RequestBody.ADAPTER.decode(reader); break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Request redact(Request value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
