// Stand-in for the IM SDK's proto UpdateConversationParticipantRequestBody: the conversation (id, short id, type), the member (uid), its role and alias, and whether the alias is set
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
 * Has no equals or hashCode of its own, so two bodies with the same fields are equal only if they
 * are the same object, unlike Wire-generated messages, which compare field by field.
 */
public final class UpdateConversationParticipantRequestBody extends Message<UpdateConversationParticipantRequestBody, UpdateConversationParticipantRequestBody.Builder> {
    public static final ProtoAdapter<UpdateConversationParticipantRequestBody> ADAPTER = new ProtoAdapter<UpdateConversationParticipantRequestBody>(FieldEncoding.LENGTH_DELIMITED, UpdateConversationParticipantRequestBody.class) {
        @Override
        public int encodedSize(UpdateConversationParticipantRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.participant)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.role)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.alias)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_alias_set)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateConversationParticipantRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.participant);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.role);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.alias);
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_alias_set);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateConversationParticipantRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.participant = ProtoAdapter.INT64.decode(reader); break;
                    case 5: builder.role = ProtoAdapter.INT32.decode(reader); break;
                    case 6: builder.alias = ProtoAdapter.STRING.decode(reader); break;
                    case 7: builder.is_alias_set = ProtoAdapter.BOOL.decode(reader); break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        // Returns the message unchanged, unknown fields included, whereas a Wire-generated redact
        // rebuilds the message through newBuilder with its unknown fields cleared.
        @Override
        public UpdateConversationParticipantRequestBody redact(UpdateConversationParticipantRequestBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final Long participant;
    public final Integer role;
    public final String alias;
    public final Boolean is_alias_set;

    public UpdateConversationParticipantRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
        this.participant = builder.participant;
        this.role = builder.role;
        this.alias = builder.alias;
        this.is_alias_set = builder.is_alias_set;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        builder.participant = participant;
        builder.role = role;
        builder.alias = alias;
        builder.is_alias_set = is_alias_set;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<UpdateConversationParticipantRequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Long participant;
        public Integer role;
        public String alias;
        public Boolean is_alias_set;

        @Override
        public UpdateConversationParticipantRequestBody build() {
            return new UpdateConversationParticipantRequestBody(this, buildUnknownFields());
        }
    }
}
