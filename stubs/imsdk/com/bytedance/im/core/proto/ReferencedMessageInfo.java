// Stand-in for the IM SDK's proto ReferencedMessageInfo, the quoted message of a reply: its hint
// (tag 1), id (2), type (3), status (4), and the id (5) and conversation index (6) of the thread's
// root message (this stand-in's own tags); other fields are kept as they came.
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
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.referenced_message_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.ref_message_type)
                    + MessageStatus.ADAPTER.encodedSizeWithTag(4, value.referenced_message_status)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.root_message_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.root_message_conv_index)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReferencedMessageInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.referenced_message_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ref_message_type);
            MessageStatus.ADAPTER.encodeWithTag(writer, 4, value.referenced_message_status);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.root_message_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.root_message_conv_index);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReferencedMessageInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.hint = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.referenced_message_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.ref_message_type = ProtoAdapter.INT64.decode(reader); break;
                    case 4: builder.referenced_message_status = MessageStatus.ADAPTER.decode(reader); break;
                    case 5: builder.root_message_id = ProtoAdapter.INT64.decode(reader); break;
                    case 6: builder.root_message_conv_index = ProtoAdapter.INT64.decode(reader); break;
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
        public ReferencedMessageInfo redact(ReferencedMessageInfo value) {
            // Returns the message unchanged, unknown fields included. A Wire-generated message's
            // redact clears them.
            return value;
        }
    };

    public final String hint;
    public final Long referenced_message_id;
    public final Long ref_message_type;
    public final MessageStatus referenced_message_status;
    public final Long root_message_id;
    public final Long root_message_conv_index;

    public ReferencedMessageInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hint = builder.hint;
        this.referenced_message_id = builder.referenced_message_id;
        this.ref_message_type = builder.ref_message_type;
        this.referenced_message_status = builder.referenced_message_status;
        this.root_message_id = builder.root_message_id;
        this.root_message_conv_index = builder.root_message_conv_index;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hint = hint;
        builder.referenced_message_id = referenced_message_id;
        builder.ref_message_type = ref_message_type;
        builder.referenced_message_status = referenced_message_status;
        builder.root_message_id = root_message_id;
        builder.root_message_conv_index = root_message_conv_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ReferencedMessageInfo, Builder> {
        public String hint;
        public Long referenced_message_id;
        public Long ref_message_type;
        public MessageStatus referenced_message_status;
        public Long root_message_id;
        public Long root_message_conv_index;

        @Override
        public ReferencedMessageInfo build() {
            return new ReferencedMessageInfo(this, buildUnknownFields());
        }
    }
}
