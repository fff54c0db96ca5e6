// Stand-in for the IM SDK's proto ConversationAddParticipantsRequestBody: the conversation (id, short id, type) and the uids to add
// (this stand-in's own tags), encoded so the IM gateway can read them.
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

/**
 * Writes the conversation's id, short id and type, then each uid to add under tag 4, and decodes
 * them back into a Builder that keeps any other tag as an unknown field.
 */
public final class ConversationAddParticipantsRequestBody extends Message<ConversationAddParticipantsRequestBody, ConversationAddParticipantsRequestBody.Builder> {
    public static final ProtoAdapter<ConversationAddParticipantsRequestBody> ADAPTER = new ProtoAdapter<ConversationAddParticipantsRequestBody>(FieldEncoding.LENGTH_DELIMITED, ConversationAddParticipantsRequestBody.class) {
        @Override
        public int encodedSize(ConversationAddParticipantsRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(4, value.participants)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationAddParticipantsRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 4, value.participants);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationAddParticipantsRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            builder.participants = new ArrayList<>();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.participants.add(ProtoAdapter.INT64.decode(reader)); break;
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
        public ConversationAddParticipantsRequestBody redact(ConversationAddParticipantsRequestBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final List<Long> participants;

    public ConversationAddParticipantsRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
        // Wire's generated messages keep an immutable copy of a repeated field, but this stub
        // keeps a mutable ArrayList copy.
        this.participants = builder.participants == null ? new ArrayList<>() : new ArrayList<>(builder.participants);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        // The builder gets the message's own list rather than the copy Wire's generated newBuilder
        // makes, so adding uids through it changes this message too.
        builder.participants = participants;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ConversationAddParticipantsRequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public List<Long> participants;

        @Override
        public ConversationAddParticipantsRequestBody build() {
            return new ConversationAddParticipantsRequestBody(this, buildUnknownFields());
        }
    }
}
