// Stand-in for the IM SDK's protobuf Response (a Wire message): only the fields the app reads and
// sets, the command, sequence id, status code, error text, inbox type, log id, the push time
// (start_time_stamp, which the client acknowledges) and the body
// (its encoded bodies, see ResponseBody).
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class Response extends Message<Response, Response.Builder> {
    public static final ProtoAdapter<Response> ADAPTER = new ResponseAdapter();

    public final Integer cmd;
    public final Long sequence_id;
    public final Integer status_code;
    public final String error_desc;
    public final Integer inbox_type;
    public final String log_id;
    public final ResponseBody body;
    public final Long start_time_stamp;

    public Response(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cmd = builder.cmd;
        this.sequence_id = builder.sequence_id;
        this.status_code = builder.status_code;
        this.error_desc = builder.error_desc;
        this.inbox_type = builder.inbox_type;
        this.log_id = builder.log_id;
        this.body = builder.body;
        this.start_time_stamp = builder.start_time_stamp;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cmd = cmd;
        builder.sequence_id = sequence_id;
        builder.status_code = status_code;
        builder.error_desc = error_desc;
        builder.inbox_type = inbox_type;
        builder.log_id = log_id;
        builder.body = body;
        builder.start_time_stamp = start_time_stamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<Response, Builder> {
        public Integer cmd;
        public Long sequence_id;
        public Integer status_code;
        public String error_desc;
        public Integer inbox_type;
        public String log_id;
        public ResponseBody body;
        public Long start_time_stamp;

        @Override
        public Response build() {
            return new Response(this, buildUnknownFields());
        }
    }

    private static final class ResponseAdapter extends ProtoAdapter<Response> {
        ResponseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Response.class);
        }

        @Override
        public int encodedSize(Response value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.cmd)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.sequence_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.status_code)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_desc)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.inbox_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.log_id)
                    + ResponseBody.ADAPTER.encodedSizeWithTag(7, value.body)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, value.start_time_stamp)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Response value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cmd);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sequence_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_desc);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.inbox_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.log_id);
            ResponseBody.ADAPTER.encodeWithTag(writer, 7, value.body);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.start_time_stamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Response decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.cmd = ProtoAdapter.INT32.decode(reader); break;
                    case 2: builder.sequence_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.status_code = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.error_desc = ProtoAdapter.STRING.decode(reader); break;
                    case 5: builder.inbox_type = ProtoAdapter.INT32.decode(reader); break;
                    case 6: builder.log_id = ProtoAdapter.STRING.decode(reader); break;
                    case 7: builder.body = ResponseBody.ADAPTER.decode(reader); break;
                    case 8: builder.start_time_stamp = ProtoAdapter.INT64.decode(reader); break;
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
        public Response redact(Response value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
