// Stand-in for the IM SDK's proto SendMessageRequestBody: the message text (tag 1) and the quoted
// message (tag 2); its other fields are kept as they came.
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
                    + ReferencedMessageInfo.ADAPTER.encodedSizeWithTag(2, value.ref_msg_info) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendMessageRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
            ReferencedMessageInfo.ADAPTER.encodeWithTag(writer, 2, value.ref_msg_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendMessageRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    builder.content = ProtoAdapter.STRING.decode(reader);
                } else if (tag == 2) {
                    builder.ref_msg_info = ReferencedMessageInfo.ADAPTER.decode(reader);
                } else {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SendMessageRequestBody redact(SendMessageRequestBody value) {
            return value;
        }
    };

    public final String content;
    public final ReferencedMessageInfo ref_msg_info;

    public SendMessageRequestBody(String content, ReferencedMessageInfo ref_msg_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content = content;
        this.ref_msg_info = ref_msg_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content = content;
        builder.ref_msg_info = ref_msg_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SendMessageRequestBody, Builder> {
        public String content;
        public ReferencedMessageInfo ref_msg_info;

        @Override
        public SendMessageRequestBody build() {
            return new SendMessageRequestBody(content, ref_msg_info, buildUnknownFields());
        }
    }
}
