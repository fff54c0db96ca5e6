// Stand-in for the IM SDK's proto MarkMessageRequestBody: which message is marked (its conversation's
// id, type and short id, its server id: tags 1 to 4) and the mark (its action type, whether it is set
// or taken off, its tag and time: tags 5 to 8), this stand-in's own tags.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MarkMessageRequestBody extends Message<MarkMessageRequestBody, MarkMessageRequestBody.Builder> {
    public static final ProtoAdapter<MarkMessageRequestBody> ADAPTER = new ProtoAdapter<MarkMessageRequestBody>(FieldEncoding.LENGTH_DELIMITED, MarkMessageRequestBody.class) {
        @Override
        public int encodedSize(MarkMessageRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_message_id)
                    + ActionType.ADAPTER.encodedSizeWithTag(5, value.action_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.mark)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.tag)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, value.time)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarkMessageRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_message_id);
            ActionType.ADAPTER.encodeWithTag(writer, 5, value.action_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.mark);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.tag);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.time);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarkMessageRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 3: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 4: builder.server_message_id = ProtoAdapter.INT64.decode(reader); break;
                    // Nothing here catches what ActionType.ADAPTER.decode throws for a number with
                    // no constant, while Wire's generated decode catches it and keeps the number
                    // as an unknown varint field.
                    case 5: builder.action_type = ActionType.ADAPTER.decode(reader); break;
                    case 6: builder.mark = ProtoAdapter.BOOL.decode(reader); break;
                    case 7: builder.tag = ProtoAdapter.INT64.decode(reader); break;
                    case 8: builder.time = ProtoAdapter.INT64.decode(reader); break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        // Returns the instance itself, while Wire's generated redact returns a copy with unknown
        // fields cleared.
        @Override
        public MarkMessageRequestBody redact(MarkMessageRequestBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Integer conversation_type;
    public final Long conversation_short_id;
    public final Long server_message_id;
    public final ActionType action_type;
    public final Boolean mark;
    public final Long tag;
    public final Long time;

    /**
     * Private here, so a message can only come from Builder.build or the adapter, whereas Wire's
     * generated constructors are public.
     */
    private MarkMessageRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        conversation_id = builder.conversation_id;
        conversation_type = builder.conversation_type;
        conversation_short_id = builder.conversation_short_id;
        server_message_id = builder.server_message_id;
        action_type = builder.action_type;
        mark = builder.mark;
        tag = builder.tag;
        time = builder.time;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_type = conversation_type;
        builder.conversation_short_id = conversation_short_id;
        builder.server_message_id = server_message_id;
        builder.action_type = action_type;
        builder.mark = mark;
        builder.tag = tag;
        builder.time = time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Exposes public fields only, without the chainable per-field setter methods of Wire-generated
     * builders.
     */
    public static final class Builder extends Message.Builder<MarkMessageRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public Long server_message_id;
        public ActionType action_type;
        public Boolean mark;
        public Long tag;
        public Long time;

        @Override
        public MarkMessageRequestBody build() {
            return new MarkMessageRequestBody(this, buildUnknownFields());
        }
    }
}
