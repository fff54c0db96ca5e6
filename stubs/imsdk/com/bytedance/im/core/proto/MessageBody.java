// Stand-in for the IM SDK's proto message MessageBody: a message as the server keeps it, with the
// fields the conversation sync reads and its property items (reactions among them) (this
// stand-in's own tag numbers); other fields are kept as they came.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Reads and writes a message body with Wire the way a generated class would, through a Builder
 * that newBuilder fills back from the fields, but unlike Wire-generated code its properties list
 * stays mutable and its adapter's redact keeps unknown fields.
 */
public final class MessageBody extends Message<MessageBody, MessageBody.Builder> {
    public static final ProtoAdapter<MessageBody> ADAPTER = new ProtoAdapter<MessageBody>(FieldEncoding.LENGTH_DELIMITED, MessageBody.class) {
        @Override
        public int encodedSize(MessageBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_message_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.index_in_conversation)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.create_time)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.message_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, value.sender)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.content)
                    + ProtoAdapter.INT32.encodedSizeWithTag(10, value.status)
                    + PropertyItem.ADAPTER.asRepeated().encodedSizeWithTag(11, value.properties)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MessageBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_message_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.index_in_conversation);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.create_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.message_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.sender);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.content);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status);
            PropertyItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.properties);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MessageBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 3: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 4: builder.server_message_id = ProtoAdapter.INT64.decode(reader); break;
                    case 5: builder.index_in_conversation = ProtoAdapter.INT64.decode(reader); break;
                    case 6: builder.create_time = ProtoAdapter.INT64.decode(reader); break;
                    case 7: builder.message_type = ProtoAdapter.INT32.decode(reader); break;
                    case 8: builder.sender = ProtoAdapter.INT64.decode(reader); break;
                    case 9: builder.content = ProtoAdapter.STRING.decode(reader); break;
                    case 10: builder.status = ProtoAdapter.INT32.decode(reader); break;
                    case 11: builder.properties.add(PropertyItem.ADAPTER.decode(reader)); break;
                    default:
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        // Returns the very same instance, unknown fields and all, whereas a Wire-generated adapter
        // builds a copy through newBuilder with its unknown fields cleared.
        @Override
        public MessageBody redact(MessageBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Integer conversation_type;
    public final Long conversation_short_id;
    public final Long server_message_id;
    public final Long index_in_conversation;
    public final Long create_time;
    public final Integer message_type;
    public final Long sender;
    public final String content;
    public final Integer status;
    public final List<PropertyItem> properties;

    private MessageBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        conversation_id = builder.conversation_id;
        conversation_type = builder.conversation_type;
        conversation_short_id = builder.conversation_short_id;
        server_message_id = builder.server_message_id;
        index_in_conversation = builder.index_in_conversation;
        create_time = builder.create_time;
        message_type = builder.message_type;
        sender = builder.sender;
        content = builder.content;
        status = builder.status;
        // A fresh ArrayList, so later changes to the builder's list don't reach this message, but
        // callers can still add to or remove from properties, where Wire-generated code would
        // store an immutable copy that throws on change.
        properties = new ArrayList<>(builder.properties);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_type = conversation_type;
        builder.conversation_short_id = conversation_short_id;
        builder.server_message_id = server_message_id;
        builder.index_in_conversation = index_in_conversation;
        builder.create_time = create_time;
        builder.message_type = message_type;
        builder.sender = sender;
        builder.content = content;
        builder.status = status;
        builder.properties = new ArrayList<>(properties);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<MessageBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public Long server_message_id;
        public Long index_in_conversation;
        public Long create_time;
        public Integer message_type;
        public Long sender;
        public String content;
        public Integer status;
        public List<PropertyItem> properties = new ArrayList<>();

        @Override
        public MessageBody build() {
            return new MessageBody(this, buildUnknownFields());
        }
    }
}
