// Stand-in for the IM SDK's proto MarkConversationReadRequestBody: the conversation (id, short id,
// type, ticket) and where its reader now stands (read index, unread count, read index v2, read
// badge count, the server id of the message at the read index), with this stand-in's own tags,
// encoded so the IM gateway can read them.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MarkConversationReadRequestBody extends Message<MarkConversationReadRequestBody, MarkConversationReadRequestBody.Builder> {
    public static final ProtoAdapter<MarkConversationReadRequestBody> ADAPTER = new ProtoAdapter<MarkConversationReadRequestBody>(FieldEncoding.LENGTH_DELIMITED, MarkConversationReadRequestBody.class) {
        @Override
        public int encodedSize(MarkConversationReadRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.read_message_index)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.conv_unread_count)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.read_message_index_v2)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, value.read_badge_count)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.ticket)
                    + ProtoAdapter.INT64.encodedSizeWithTag(10, value.read_server_message_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarkConversationReadRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.read_message_index);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.conv_unread_count);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.read_message_index_v2);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.read_badge_count);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ticket);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.read_server_message_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarkConversationReadRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.read_message_index = ProtoAdapter.INT64.decode(reader); break;
                    case 5: builder.conv_unread_count = ProtoAdapter.INT64.decode(reader); break;
                    case 7: builder.read_message_index_v2 = ProtoAdapter.INT64.decode(reader); break;
                    case 8: builder.read_badge_count = ProtoAdapter.INT64.decode(reader); break;
                    case 9: builder.ticket = ProtoAdapter.STRING.decode(reader); break;
                    case 10: builder.read_server_message_id = ProtoAdapter.INT64.decode(reader); break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        // Returns the same instance untouched, where Wire's generated redact builds a copy without
        // unknown fields.
        @Override
        public MarkConversationReadRequestBody redact(MarkConversationReadRequestBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final Long read_message_index;
    public final Long conv_unread_count;
    public final Long read_message_index_v2;
    public final Long read_badge_count;
    public final String ticket;
    public final Long read_server_message_id;

    /**
     * Takes a Builder, while Wire's generated constructor takes all nine field values followed by
     * the unknown fields.
     */
    public MarkConversationReadRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
        this.read_message_index = builder.read_message_index;
        this.conv_unread_count = builder.conv_unread_count;
        this.read_message_index_v2 = builder.read_message_index_v2;
        this.read_badge_count = builder.read_badge_count;
        this.ticket = builder.ticket;
        this.read_server_message_id = builder.read_server_message_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        builder.read_message_index = read_message_index;
        builder.conv_unread_count = conv_unread_count;
        builder.read_message_index_v2 = read_message_index_v2;
        builder.read_badge_count = read_badge_count;
        builder.ticket = ticket;
        builder.read_server_message_id = read_server_message_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Has public fields only, without the chainable per-field setters that Wire's generated
     * builders add.
     */
    public static final class Builder extends Message.Builder<MarkConversationReadRequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Long read_message_index;
        public Long conv_unread_count;
        public Long read_message_index_v2;
        public Long read_badge_count;
        public String ticket;
        public Long read_server_message_id;

        @Override
        public MarkConversationReadRequestBody build() {
            return new MarkConversationReadRequestBody(this, buildUnknownFields());
        }
    }
}
