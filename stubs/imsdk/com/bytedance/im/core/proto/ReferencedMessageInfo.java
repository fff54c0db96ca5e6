// Stand-in for the IM SDK's proto ReferencedMessageInfo: the hint of a quoted message (tag 1); its
// other fields are kept as they came.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ReferencedMessageInfo extends Message<ReferencedMessageInfo, ReferencedMessageInfo.Builder> {
    public static final ProtoAdapter<ReferencedMessageInfo> ADAPTER = new ProtoAdapter<ReferencedMessageInfo>(FieldEncoding.LENGTH_DELIMITED, ReferencedMessageInfo.class) {
        @Override
        public int encodedSize(ReferencedMessageInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReferencedMessageInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReferencedMessageInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    builder.hint = ProtoAdapter.STRING.decode(reader);
                } else {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ReferencedMessageInfo redact(ReferencedMessageInfo value) {
            return value;
        }
    };

    public final String hint;

    public ReferencedMessageInfo(String hint, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hint = hint;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hint = hint;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ReferencedMessageInfo, Builder> {
        public String hint;

        @Override
        public ReferencedMessageInfo build() {
            return new ReferencedMessageInfo(hint, buildUnknownFields());
        }
    }
}
