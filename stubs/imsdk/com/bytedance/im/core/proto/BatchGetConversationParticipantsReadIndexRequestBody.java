// Stand-in for the IM SDK's proto BatchGetConversationParticipantsReadIndexRequestBody: the
// conversations (ids and short ids) whose members' read indexes are asked for, where the request
// comes from and whether min indexes are wanted, encoded with this stand-in's own tags.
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
 * Sizes, encodes and decodes the four fields through one Wire adapter; each repeated field gains
 * one element per occurrence of its tag, and any other tag is kept as a raw unknown field that
 * encode writes back after the known ones. The built message and its newBuilder share the
 * builder's two lists instead of copying them.
 */
public final class BatchGetConversationParticipantsReadIndexRequestBody extends Message<BatchGetConversationParticipantsReadIndexRequestBody, BatchGetConversationParticipantsReadIndexRequestBody.Builder> {
    public static final ProtoAdapter<BatchGetConversationParticipantsReadIndexRequestBody> ADAPTER = new ProtoAdapter<BatchGetConversationParticipantsReadIndexRequestBody>(FieldEncoding.LENGTH_DELIMITED, BatchGetConversationParticipantsReadIndexRequestBody.class) {
        @Override
        public int encodedSize(BatchGetConversationParticipantsReadIndexRequestBody value) {
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.conversationIds)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.conversationShortIds)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.batch_from)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isSupportOldIndexMin)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BatchGetConversationParticipantsReadIndexRequestBody value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversationIds);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.conversationShortIds);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.batch_from);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isSupportOldIndexMin);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BatchGetConversationParticipantsReadIndexRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversationIds.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.conversationShortIds.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.batch_from = ProtoAdapter.STRING.decode(reader); break;
                    case 4: builder.isSupportOldIndexMin = ProtoAdapter.BOOL.decode(reader); break;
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
        public BatchGetConversationParticipantsReadIndexRequestBody redact(BatchGetConversationParticipantsReadIndexRequestBody value) {
            return value;
        }
    };

    public final List<String> conversationIds;
    public final List<Long> conversationShortIds;
    public final String batch_from;
    public final Boolean isSupportOldIndexMin;

    public BatchGetConversationParticipantsReadIndexRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversationIds = builder.conversationIds;
        this.conversationShortIds = builder.conversationShortIds;
        this.batch_from = builder.batch_from;
        this.isSupportOldIndexMin = builder.isSupportOldIndexMin;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversationIds = conversationIds;
        builder.conversationShortIds = conversationShortIds;
        builder.batch_from = batch_from;
        builder.isSupportOldIndexMin = isSupportOldIndexMin;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<BatchGetConversationParticipantsReadIndexRequestBody, Builder> {
        public List<String> conversationIds = new ArrayList<>();
        public List<Long> conversationShortIds = new ArrayList<>();
        public String batch_from;
        public Boolean isSupportOldIndexMin;

        @Override
        public BatchGetConversationParticipantsReadIndexRequestBody build() {
            return new BatchGetConversationParticipantsReadIndexRequestBody(this, buildUnknownFields());
        }
    }
}
