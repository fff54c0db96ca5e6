// Stand-in for the IM SDK's protobuf Request (a Wire message): only the fields the app reads and
// sets. The command, its sequence id, the inbox type and the body are encoded; the client's
// identity and header fields that BaseRequest sets are kept in memory only.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class Request extends Message<Request, Request.Builder> {
    public static final ProtoAdapter<Request> ADAPTER = new RequestAdapter();

    public final Integer cmd;
    public final Long sequence_id;
    public final Integer inbox_type;
    public final RequestBody body;
    public transient String sdk_version;
    public transient String token;
    public transient Refer refer;
    public transient String build_number;
    public transient String device_id;
    public transient String channel;
    public transient String device_platform;
    public transient String device_type;
    public transient String os_version;
    public transient String version_code;
    public transient Map<String, String> headers;
    public transient AuthType auth_type;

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

    /**
     * newBuilder copies only cmd, sequence_id, inbox_type, body and the unknown fields into the
     * builder. The transient identity and header fields (token, device_id, headers, auth_type and
     * the rest) are left null, so a request rebuilt through newBuilder(), including by redact,
     * loses them. A Wire-generated message's newBuilder copies every field.
     */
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
        public String sdk_version;
        public String token;
        public Refer refer;
        public String build_number;
        public String device_id;
        public String channel;
        public String device_platform;
        public String device_type;
        public String os_version;
        public String version_code;
        public Map<String, String> headers;
        public AuthType auth_type;

        @Override
        public Request build() {
            Request request = new Request(cmd, sequence_id, inbox_type, body, buildUnknownFields());
            request.sdk_version = sdk_version;
            request.token = token;
            request.refer = refer;
            request.build_number = build_number;
            request.device_id = device_id;
            request.channel = channel;
            request.device_platform = device_platform;
            request.device_type = device_type;
            request.os_version = os_version;
            request.version_code = version_code;
            request.headers = headers;
            request.auth_type = auth_type;
            return request;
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
