// Stand-in for the IM SDK's proto ModifyMessagePropertyRequestBody: which message's properties
// change (its conversation's id, type and short id, its server and client ids: tags 1 to 5) and
// the changes (tag 6, each its operation, key, value and idempotent id), this stand-in's own tags.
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
 * Encodes a property-change request through two hand-written adapters, CONTENT_ADAPTER for each
 * change nested under tag 6 and ADAPTER for the request, with redact in both giving back the same
 * object instead of a copy with unknown fields cleared as Wire-generated code does.
 */
public final class ModifyMessagePropertyRequestBody extends Message<ModifyMessagePropertyRequestBody, ModifyMessagePropertyRequestBody.Builder> {
    static final ProtoAdapter<ModifyPropertyContent> CONTENT_ADAPTER = new ProtoAdapter<ModifyPropertyContent>(FieldEncoding.LENGTH_DELIMITED, ModifyPropertyContent.class) {
        @Override
        public int encodedSize(ModifyPropertyContent value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.operation.getValue())
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.idempotent_id);
        }

        @Override
        public void encode(ProtoWriter writer, ModifyPropertyContent value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.operation.getValue());
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotent_id);
        }

        @Override
        public ModifyPropertyContent decode(ProtoReader reader) throws IOException {
            OPERATION_TYPE operation = OPERATION_TYPE.ADD_PROPERTY_ITEM;
            String key = null, value = null, idempotentId = null;
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        int number = ProtoAdapter.INT32.decode(reader);
                        for (OPERATION_TYPE type : OPERATION_TYPE.values()) {
                            if (type.getValue() == number) {
                                operation = type;
                            }
                        }
                        break;
                    }
                    case 2: key = ProtoAdapter.STRING.decode(reader); break;
                    case 3: value = ProtoAdapter.STRING.decode(reader); break;
                    case 4: idempotentId = ProtoAdapter.STRING.decode(reader); break;
                    // Drops any other tag, so a decoded change re-encodes without it, whereas a
                    // Wire-generated adapter would carry it along as an unknown field.
                    default: reader.skip();
                }
            }
            reader.endMessage(token);
            return new ModifyPropertyContent(operation, key, value, idempotentId);
        }

        @Override
        public ModifyPropertyContent redact(ModifyPropertyContent value) {
            return value;
        }
    };

    public static final ProtoAdapter<ModifyMessagePropertyRequestBody> ADAPTER = new ProtoAdapter<ModifyMessagePropertyRequestBody>(FieldEncoding.LENGTH_DELIMITED, ModifyMessagePropertyRequestBody.class) {
        @Override
        public int encodedSize(ModifyMessagePropertyRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_message_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_message_id)
                    + CONTENT_ADAPTER.asRepeated().encodedSizeWithTag(6, value.modify_property_content)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ModifyMessagePropertyRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_message_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_message_id);
            CONTENT_ADAPTER.asRepeated().encodeWithTag(writer, 6, value.modify_property_content);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ModifyMessagePropertyRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 3: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 4: builder.server_message_id = ProtoAdapter.INT64.decode(reader); break;
                    case 5: builder.client_message_id = ProtoAdapter.STRING.decode(reader); break;
                    case 6: builder.modify_property_content.add(CONTENT_ADAPTER.decode(reader)); break;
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
        public ModifyMessagePropertyRequestBody redact(ModifyMessagePropertyRequestBody value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Integer conversation_type;
    public final Long conversation_short_id;
    public final Long server_message_id;
    public final String client_message_id;
    public final List<ModifyPropertyContent> modify_property_content;

    private ModifyMessagePropertyRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        conversation_id = builder.conversation_id;
        conversation_type = builder.conversation_type;
        conversation_short_id = builder.conversation_short_id;
        server_message_id = builder.server_message_id;
        client_message_id = builder.client_message_id;
        // A mutable copy, whereas Wire-generated code stores an immutable list that throws when
        // changed.
        modify_property_content = new ArrayList<>(builder.modify_property_content);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_type = conversation_type;
        builder.conversation_short_id = conversation_short_id;
        builder.server_message_id = server_message_id;
        builder.client_message_id = client_message_id;
        builder.modify_property_content.addAll(modify_property_content);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ModifyMessagePropertyRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public Long server_message_id;
        public String client_message_id;
        public final List<ModifyPropertyContent> modify_property_content = new ArrayList<>();

        @Override
        public ModifyMessagePropertyRequestBody build() {
            return new ModifyMessagePropertyRequestBody(this, buildUnknownFields());
        }
    }
}
