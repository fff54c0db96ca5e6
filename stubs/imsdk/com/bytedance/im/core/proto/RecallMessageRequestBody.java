// Stand-in for the IM SDK's proto RecallMessageRequestBody: the message (its conversation's id, short id
// and type, its server id; this stand-in's own tags) to recall, encoded so the IM gateway can read them.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class RecallMessageRequestBody extends Message<RecallMessageRequestBody, RecallMessageRequestBody.Builder> {
    public static final ProtoAdapter<RecallMessageRequestBody> ADAPTER = new ProtoAdapter<RecallMessageRequestBody>(FieldEncoding.LENGTH_DELIMITED, RecallMessageRequestBody.class) {
        @Override
        public int encodedSize(RecallMessageRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_message_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RecallMessageRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_message_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RecallMessageRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.server_message_id = ProtoAdapter.INT64.decode(reader); break;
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
        public RecallMessageRequestBody redact(RecallMessageRequestBody value) {
            // Returns the message unchanged, unknown fields included. A Wire-generated message's
            // redact clears them.
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final Long server_message_id;

    public RecallMessageRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
        this.server_message_id = builder.server_message_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        builder.server_message_id = server_message_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<RecallMessageRequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Long server_message_id;

        @Override
        public RecallMessageRequestBody build() {
            return new RecallMessageRequestBody(this, buildUnknownFields());
        }
    }
}
