// Stand-in for the IM SDK's proto ClientACKRequestBody: the client's acknowledgement of a pushed
// packet (its command, push time and log id, the network, the client's time, the message's server
// id and the report type), encoded with this stand-in's own tags.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Writes the acknowledgement's seven fields with plain INT32, INT64 and STRING adapters and
 * decodes them back through Builder, keeping any other tag as an unknown field; the Builder holds
 * the network and report types as enums, while the message holds their int values.
 */
public final class ClientACKRequestBody extends Message<ClientACKRequestBody, ClientACKRequestBody.Builder> {
    public static final ProtoAdapter<ClientACKRequestBody> ADAPTER = new ProtoAdapter<ClientACKRequestBody>(FieldEncoding.LENGTH_DELIMITED, ClientACKRequestBody.class) {
        @Override
        public int encodedSize(ClientACKRequestBody value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time_stamp)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.cmd)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.network_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.log_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.client_time_stamp)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.server_message_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.report_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientACKRequestBody value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time_stamp);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cmd);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.network_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.log_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.client_time_stamp);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.server_message_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.report_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientACKRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.start_time_stamp = ProtoAdapter.INT64.decode(reader); break;
                    case 2: builder.cmd = ProtoAdapter.INT32.decode(reader); break;
                    case 3: builder.network_type = NetworkType.fromValue(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.log_id = ProtoAdapter.STRING.decode(reader); break;
                    case 5: builder.client_time_stamp = ProtoAdapter.INT64.decode(reader); break;
                    case 6: builder.server_message_id = ProtoAdapter.INT64.decode(reader); break;
                    // This stub drops the number read at tag 7 and sets NOT_USE, so every decoded
                    // report type comes out as NOT_USE, while a generated Wire adapter keeps the
                    // value it reads.
                    case 7: builder.report_type = MsgReportType.NOT_USE; ProtoAdapter.INT32.decode(reader); break;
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
        public ClientACKRequestBody redact(ClientACKRequestBody value) {
            return value;
        }
    };

    public final Long start_time_stamp;
    public final Integer cmd;
    public final Integer network_type;
    public final String log_id;
    public final Long client_time_stamp;
    public final Long server_message_id;
    public final Integer report_type;

    public ClientACKRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_time_stamp = builder.start_time_stamp;
        this.cmd = builder.cmd;
        this.network_type = builder.network_type == null ? null : builder.network_type.getValue();
        this.log_id = builder.log_id;
        this.client_time_stamp = builder.client_time_stamp;
        this.server_message_id = builder.server_message_id;
        this.report_type = builder.report_type == null ? null : builder.report_type.getValue();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_time_stamp = start_time_stamp;
        builder.cmd = cmd;
        builder.network_type = network_type == null ? null : NetworkType.fromValue(network_type);
        builder.log_id = log_id;
        builder.client_time_stamp = client_time_stamp;
        builder.server_message_id = server_message_id;
        // Likewise, any stored report type, whatever its value, goes back to the builder as
        // NOT_USE.
        builder.report_type = report_type == null ? null : MsgReportType.NOT_USE;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ClientACKRequestBody, Builder> {
        public Long start_time_stamp;
        public Integer cmd;
        public NetworkType network_type;
        public String log_id;
        public Long client_time_stamp;
        public Long server_message_id;
        public MsgReportType report_type;

        @Override
        public ClientACKRequestBody build() {
            return new ClientACKRequestBody(this, buildUnknownFields());
        }
    }
}
