// Stand-in for the IM SDK's proto SendMessageRequestBody: the message text (tag 1), the quoted
// message (tag 2), the conversation's id and type (3, 4), the message type (5) and the client's
// message id (6), this stand-in's own tags; its other fields are kept as they came.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SendMessageRequestBody extends Message<SendMessageRequestBody, SendMessageRequestBody.Builder> {
    public static final ProtoAdapter<SendMessageRequestBody> ADAPTER = new ProtoAdapter<SendMessageRequestBody>(FieldEncoding.LENGTH_DELIMITED, SendMessageRequestBody.class) {
        @Override
        public int encodedSize(SendMessageRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                    + ReferencedMessageInfo.ADAPTER.encodedSizeWithTag(2, value.ref_msg_info)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.conversation_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.conversation_type)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.message_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.client_message_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendMessageRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
            ReferencedMessageInfo.ADAPTER.encodeWithTag(writer, 2, value.ref_msg_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.conversation_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.message_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.client_message_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendMessageRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.content = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.ref_msg_info = ReferencedMessageInfo.ADAPTER.decode(reader); break;
                    case 3: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 4: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 5: builder.message_type = ProtoAdapter.INT32.decode(reader); break;
                    case 6: builder.client_message_id = ProtoAdapter.STRING.decode(reader); break;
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
        public SendMessageRequestBody redact(SendMessageRequestBody value) {
            // Returns the same object. Wire's generated adapters instead build a copy through
            // newBuilder, with redacted fields cleared and unknown fields dropped.
            return value;
        }
    };

    public final String content;
    public final ReferencedMessageInfo ref_msg_info;
    public final String conversation_id;
    public final Integer conversation_type;
    public final Integer message_type;
    public final String client_message_id;

    public SendMessageRequestBody(String content, ReferencedMessageInfo ref_msg_info, String conversation_id,
                                  Integer conversation_type, Integer message_type, String client_message_id,
                                  ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content = content;
        this.ref_msg_info = ref_msg_info;
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.message_type = message_type;
        this.client_message_id = client_message_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content = content;
        builder.ref_msg_info = ref_msg_info;
        builder.conversation_id = conversation_id;
        builder.conversation_type = conversation_type;
        builder.message_type = message_type;
        builder.client_message_id = client_message_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SendMessageRequestBody, Builder> {
        public String content;
        public ReferencedMessageInfo ref_msg_info;
        public String conversation_id;
        public Integer conversation_type;
        public Integer message_type;
        public String client_message_id;

        @Override
        public SendMessageRequestBody build() {
            return new SendMessageRequestBody(content, ref_msg_info, conversation_id, conversation_type, message_type,
                    client_message_id, buildUnknownFields());
        }
    }
}
