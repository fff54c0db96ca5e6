// Stand-in for the IM SDK's proto MessagesInConversationRequestBody: a page of one conversation's
// messages (the conversation, its inbox, since when, the direction and the anchor index the page
// runs from; the conversation's short id and type), with this stand-in's own tags, encoded so the IM gateway can read them.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Encodes and decodes a page request by hand as Wire-generated code would, keeping unknown tags,
 * but its constructor is public and its adapter's redact gives back the same instance with unknown
 * fields kept, not a copy with them cleared.
 */
public final class MessagesInConversationRequestBody extends Message<MessagesInConversationRequestBody, MessagesInConversationRequestBody.Builder> {
    public static final ProtoAdapter<MessagesInConversationRequestBody> ADAPTER = new ProtoAdapter<MessagesInConversationRequestBody>(FieldEncoding.LENGTH_DELIMITED, MessagesInConversationRequestBody.class) {
        @Override
        public int encodedSize(MessagesInConversationRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.start_time)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.inbox_type)
                    + MessageDirection.ADAPTER.encodedSizeWithTag(4, value.direction)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.anchor_index)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.conversation_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MessagesInConversationRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.start_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.inbox_type);
            MessageDirection.ADAPTER.encodeWithTag(writer, 4, value.direction);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.anchor_index);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.conversation_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MessagesInConversationRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.start_time = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.inbox_type = ProtoAdapter.INT32.decode(reader); break;
                    // An unknown direction number makes the enum adapter throw
                    // EnumConstantNotFoundException, which this decode lets out, whereas
                    // Wire-generated code catches it and keeps the number as an unknown field.
                    case 4: builder.direction = MessageDirection.ADAPTER.decode(reader); break;
                    case 5: builder.anchor_index = ProtoAdapter.INT64.decode(reader); break;
                    case 6: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 7: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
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
        public MessagesInConversationRequestBody redact(MessagesInConversationRequestBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Long start_time;
    public final Integer inbox_type;
    public final MessageDirection direction;
    public final Long anchor_index;
    public final Long conversation_short_id;
    public final Integer conversation_type;

    public MessagesInConversationRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.start_time = builder.start_time;
        this.inbox_type = builder.inbox_type;
        this.direction = builder.direction;
        this.anchor_index = builder.anchor_index;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.start_time = start_time;
        builder.inbox_type = inbox_type;
        builder.direction = direction;
        builder.anchor_index = anchor_index;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<MessagesInConversationRequestBody, Builder> {
        public String conversation_id;
        public Long start_time;
        public Integer inbox_type;
        public MessageDirection direction;
        public Long anchor_index;
        public Long conversation_short_id;
        public Integer conversation_type;

        @Override
        public MessagesInConversationRequestBody build() {
            return new MessagesInConversationRequestBody(this, buildUnknownFields());
        }
    }
}
