// Stand-in for the IM SDK's proto UpsertConversationCoreExtInfoRequestBody: the conversation (id, short id, type) and the core ext entries to set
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
 * Has no equals or hashCode of its own, so bodies compare by identity, unlike Wire-generated
 * messages, which compare field by field.
 */
public final class UpsertConversationCoreExtInfoRequestBody extends Message<UpsertConversationCoreExtInfoRequestBody, UpsertConversationCoreExtInfoRequestBody.Builder> {
    private static final ProtoAdapter<Map<String, String>> EXT_ADAPTER = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public static final ProtoAdapter<UpsertConversationCoreExtInfoRequestBody> ADAPTER = new ProtoAdapter<UpsertConversationCoreExtInfoRequestBody>(FieldEncoding.LENGTH_DELIMITED, UpsertConversationCoreExtInfoRequestBody.class) {
        @Override
        public int encodedSize(UpsertConversationCoreExtInfoRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + EXT_ADAPTER.encodedSizeWithTag(4, value.ext)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpsertConversationCoreExtInfoRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            EXT_ADAPTER.encodeWithTag(writer, 4, value.ext);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpsertConversationCoreExtInfoRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            builder.ext = new HashMap<>();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.ext.putAll(EXT_ADAPTER.decode(reader)); break;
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
        public UpsertConversationCoreExtInfoRequestBody redact(UpsertConversationCoreExtInfoRequestBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final Map<String, String> ext;

    public UpsertConversationCoreExtInfoRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
        // Stores a mutable HashMap copy of the builder's map, whereas Wire-generated messages keep
        // an immutable copy.
        this.ext = builder.ext == null ? new HashMap<>() : new HashMap<>(builder.ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        // Hands the builder this message's own map, so putting entries into the builder's ext
        // changes this message too; Wire-generated newBuilder gives the builder a copy instead.
        builder.ext = ext;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<UpsertConversationCoreExtInfoRequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Map<String, String> ext;

        @Override
        public UpsertConversationCoreExtInfoRequestBody build() {
            return new UpsertConversationCoreExtInfoRequestBody(this, buildUnknownFields());
        }
    }
}
