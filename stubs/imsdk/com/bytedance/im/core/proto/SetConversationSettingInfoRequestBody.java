// Stand-in for the IM SDK's proto SetConversationSettingInfoRequestBody: the conversation (id, short id, type) and the settings to set: stick to top, mute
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

public final class SetConversationSettingInfoRequestBody extends Message<SetConversationSettingInfoRequestBody, SetConversationSettingInfoRequestBody.Builder> {
    public static final ProtoAdapter<SetConversationSettingInfoRequestBody> ADAPTER = new ProtoAdapter<SetConversationSettingInfoRequestBody>(FieldEncoding.LENGTH_DELIMITED, SetConversationSettingInfoRequestBody.class) {
        @Override
        public int encodedSize(SetConversationSettingInfoRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.stick_top)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.mute)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetConversationSettingInfoRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.stick_top);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.mute);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetConversationSettingInfoRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.stick_top = ProtoAdapter.BOOL.decode(reader); break;
                    case 5: builder.mute = ProtoAdapter.BOOL.decode(reader); break;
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
        public SetConversationSettingInfoRequestBody redact(SetConversationSettingInfoRequestBody value) {
            // Returns the same object. Wire's generated adapters instead build a copy through
            // newBuilder, with unknown fields cleared.
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final Boolean stick_top;
    public final Boolean mute;

    public SetConversationSettingInfoRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
        this.stick_top = builder.stick_top;
        this.mute = builder.mute;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        builder.stick_top = stick_top;
        builder.mute = mute;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SetConversationSettingInfoRequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public Boolean stick_top;
        public Boolean mute;

        @Override
        public SetConversationSettingInfoRequestBody build() {
            return new SetConversationSettingInfoRequestBody(this, buildUnknownFields());
        }
    }
}
