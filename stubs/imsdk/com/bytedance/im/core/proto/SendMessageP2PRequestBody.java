// Stand-in for the IM SDK's proto SendMessageP2PRequestBody: the message text (tag 1); its other
// fields are kept as they came.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SendMessageP2PRequestBody extends Message<SendMessageP2PRequestBody, SendMessageP2PRequestBody.Builder> {
    public static final ProtoAdapter<SendMessageP2PRequestBody> ADAPTER = new ProtoAdapter<SendMessageP2PRequestBody>(FieldEncoding.LENGTH_DELIMITED, SendMessageP2PRequestBody.class) {
        @Override
        public int encodedSize(SendMessageP2PRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendMessageP2PRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendMessageP2PRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    builder.content = ProtoAdapter.STRING.decode(reader);
                } else {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SendMessageP2PRequestBody redact(SendMessageP2PRequestBody value) {
            // Returns the same object. Wire's generated adapters instead build a copy through
            // newBuilder, with unknown fields cleared.
            return value;
        }
    };

    public final String content;

    public SendMessageP2PRequestBody(String content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content = content;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content = content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SendMessageP2PRequestBody, Builder> {
        public String content;

        @Override
        public SendMessageP2PRequestBody build() {
            return new SendMessageP2PRequestBody(content, buildUnknownFields());
        }
    }
}
