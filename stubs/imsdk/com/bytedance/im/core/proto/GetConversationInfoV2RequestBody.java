// Stand-in for the IM SDK's proto GetConversationInfoV2RequestBody: the conversation (id, short id,
// type) whose info is asked for (this stand-in's own tags), encoded so the IM gateway can read it.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetConversationInfoV2RequestBody extends Message<GetConversationInfoV2RequestBody, GetConversationInfoV2RequestBody.Builder> {
    public static final ProtoAdapter<GetConversationInfoV2RequestBody> ADAPTER = new ProtoAdapter<GetConversationInfoV2RequestBody>(FieldEncoding.LENGTH_DELIMITED, GetConversationInfoV2RequestBody.class) {
        @Override
        public int encodedSize(GetConversationInfoV2RequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetConversationInfoV2RequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetConversationInfoV2RequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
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
        public GetConversationInfoV2RequestBody redact(GetConversationInfoV2RequestBody value) {
            // Returns the same instance; a Wire-generated redact builds a copy with redacted
            // fields cleared and unknown fields dropped.
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;

    public GetConversationInfoV2RequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<GetConversationInfoV2RequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;

        @Override
        public GetConversationInfoV2RequestBody build() {
            return new GetConversationInfoV2RequestBody(this, buildUnknownFields());
        }
    }
}
