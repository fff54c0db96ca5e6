// Stand-in for the IM SDK's proto SetConversationCoreInfoRequestBody: the conversation (id, short id, type), its name, icon, notice and ext, and which of them are set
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

public final class SetConversationCoreInfoRequestBody extends Message<SetConversationCoreInfoRequestBody, SetConversationCoreInfoRequestBody.Builder> {
    private static final ProtoAdapter<Map<String, String>> EXT_ADAPTER = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public static final ProtoAdapter<SetConversationCoreInfoRequestBody> ADAPTER = new ProtoAdapter<SetConversationCoreInfoRequestBody>(FieldEncoding.LENGTH_DELIMITED, SetConversationCoreInfoRequestBody.class) {
        @Override
        public int encodedSize(SetConversationCoreInfoRequestBody value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.icon)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.notice)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_name_set)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_icon_set)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_notice_set)
                    + EXT_ADAPTER.encodedSizeWithTag(12, value.ext)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetConversationCoreInfoRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.icon);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.notice);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_name_set);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_icon_set);
            ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_notice_set);
            EXT_ADAPTER.encodeWithTag(writer, 12, value.ext);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetConversationCoreInfoRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            builder.ext = new HashMap<>();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.name = ProtoAdapter.STRING.decode(reader); break;
                    case 6: builder.icon = ProtoAdapter.STRING.decode(reader); break;
                    case 7: builder.notice = ProtoAdapter.STRING.decode(reader); break;
                    case 8: builder.is_name_set = ProtoAdapter.BOOL.decode(reader); break;
                    case 10: builder.is_icon_set = ProtoAdapter.BOOL.decode(reader); break;
                    case 11: builder.is_notice_set = ProtoAdapter.BOOL.decode(reader); break;
                    case 12: builder.ext.putAll(EXT_ADAPTER.decode(reader)); break;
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
        public SetConversationCoreInfoRequestBody redact(SetConversationCoreInfoRequestBody value) {
            // Returns the same object. Wire's generated adapters instead build a copy with
            // redacted fields cleared and unknown fields dropped.
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final String name;
    public final String icon;
    public final String notice;
    public final Boolean is_name_set;
    public final Boolean is_icon_set;
    public final Boolean is_notice_set;
    public final Map<String, String> ext;

    public SetConversationCoreInfoRequestBody(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = builder.conversation_id;
        this.conversation_short_id = builder.conversation_short_id;
        this.conversation_type = builder.conversation_type;
        this.name = builder.name;
        this.icon = builder.icon;
        this.notice = builder.notice;
        this.is_name_set = builder.is_name_set;
        this.is_icon_set = builder.is_icon_set;
        this.is_notice_set = builder.is_notice_set;
        // ext is never null and is a mutable HashMap copy here. Wire's generated constructor
        // stores an immutable copy instead.
        this.ext = builder.ext == null ? new HashMap<>() : new HashMap<>(builder.ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        builder.name = name;
        builder.icon = icon;
        builder.notice = notice;
        builder.is_name_set = is_name_set;
        builder.is_icon_set = is_icon_set;
        builder.is_notice_set = is_notice_set;
        // The builder shares this body's own map, so a put on builder.ext also changes this body's
        // ext. Wire's generated newBuilder hands over a copy.
        builder.ext = ext;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SetConversationCoreInfoRequestBody, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public String name;
        public String icon;
        public String notice;
        public Boolean is_name_set;
        public Boolean is_icon_set;
        public Boolean is_notice_set;
        public Map<String, String> ext;

        @Override
        public SetConversationCoreInfoRequestBody build() {
            return new SetConversationCoreInfoRequestBody(this, buildUnknownFields());
        }
    }
}
