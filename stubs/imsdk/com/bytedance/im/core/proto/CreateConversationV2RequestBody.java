// Stand-in for the IM SDK's proto CreateConversationV2RequestBody: the conversation to create (type,
// members, name, icon, description, notice, ext; this stand-in's own tags), encoded so the IM
// gateway can read them.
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

public final class CreateConversationV2RequestBody extends Message<CreateConversationV2RequestBody, CreateConversationV2RequestBody.Builder> {
    private static final ProtoAdapter<Map<String, String>> EXT = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public static final ProtoAdapter<CreateConversationV2RequestBody> ADAPTER = new ProtoAdapter<CreateConversationV2RequestBody>(FieldEncoding.LENGTH_DELIMITED, CreateConversationV2RequestBody.class) {
        @Override
        public int encodedSize(CreateConversationV2RequestBody value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.conversation_type)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.participants)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.idempotent_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.avatar_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.description)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.notice)
                    + EXT.encodedSizeWithTag(8, value.biz_ext)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CreateConversationV2RequestBody value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.conversation_type);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.participants);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.idempotent_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avatar_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.notice);
            EXT.encodeWithTag(writer, 8, value.biz_ext);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CreateConversationV2RequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 2: builder.participants.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.idempotent_id = ProtoAdapter.STRING.decode(reader); break;
                    case 4: builder.name = ProtoAdapter.STRING.decode(reader); break;
                    case 5: builder.avatar_url = ProtoAdapter.STRING.decode(reader); break;
                    case 6: builder.description = ProtoAdapter.STRING.decode(reader); break;
                    case 7: builder.notice = ProtoAdapter.STRING.decode(reader); break;
                    case 8: builder.biz_ext.putAll(EXT.decode(reader)); break;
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
        public CreateConversationV2RequestBody redact(CreateConversationV2RequestBody value) {
            // Returns the same instance; a Wire-generated redact builds a copy with redacted
            // fields cleared and unknown fields dropped.
            return value;
        }
    };

    public final Integer conversation_type;
    public final List<Long> participants;
    public final String idempotent_id;
    public final String name;
    public final String avatar_url;
    public final String description;
    public final String notice;
    public final Map<String, String> biz_ext;

    public CreateConversationV2RequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_type = builder.conversation_type;
        // Takes mutable copies of the builder's list and map, so participants and biz_ext can
        // still be changed after build; a Wire-generated message holds immutable copies.
        this.participants = new ArrayList<>(builder.participants);
        this.idempotent_id = builder.idempotent_id;
        this.name = builder.name;
        this.avatar_url = builder.avatar_url;
        this.description = builder.description;
        this.notice = builder.notice;
        this.biz_ext = new HashMap<>(builder.biz_ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_type = conversation_type;
        builder.participants = new ArrayList<>(participants);
        builder.idempotent_id = idempotent_id;
        builder.name = name;
        builder.avatar_url = avatar_url;
        builder.description = description;
        builder.notice = notice;
        builder.biz_ext = new HashMap<>(biz_ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<CreateConversationV2RequestBody, Builder> {
        public Integer conversation_type;
        public List<Long> participants = new ArrayList<>();
        public String idempotent_id;
        public String name;
        public String avatar_url;
        public String description;
        public String notice;
        public Map<String, String> biz_ext = new HashMap<>();

        @Override
        public CreateConversationV2RequestBody build() {
            return new CreateConversationV2RequestBody(this, buildUnknownFields());
        }
    }
}
