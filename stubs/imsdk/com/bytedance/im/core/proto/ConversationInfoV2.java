// Stand-in for the IM SDK's proto message ConversationInfoV2: a conversation as the server gives
// it to one member, with the fields the conversation sync reads (this stand-in's own tag numbers:
// the core info's name, owner, ext and create time are carried at the top); other fields are kept as they came.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Writes the conversation's ids, type, members, read index and member settings plus four core-info
 * fields as flat tags, and decode rebuilds them through a Builder, always giving it a fresh
 * ConversationCoreInfo and copying the conversation id into it after the last tag.
 */
public final class ConversationInfoV2 extends Message<ConversationInfoV2, ConversationInfoV2.Builder> {
    private static final ProtoAdapter<Map<String, String>> EXT = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public static final ProtoAdapter<ConversationInfoV2> ADAPTER = new ProtoAdapter<ConversationInfoV2>(FieldEncoding.LENGTH_DELIMITED, ConversationInfoV2.class) {
        @Override
        public int encodedSize(ConversationInfoV2 value) {
            ConversationCoreInfo core = value.conversation_core_info;
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.conversation_short_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, core == null ? null : core.name)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, core == null ? null : core.owner)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(6, value.participants)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.read_index)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.stick_top)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.mute)
                    + EXT.encodedSizeWithTag(10, core == null ? null : core.ext)
                    + ProtoAdapter.INT64.encodedSizeWithTag(11, core == null ? null : core.create_time)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationInfoV2 value) throws IOException {
            ConversationCoreInfo core = value.conversation_core_info;
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.conversation_short_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, core == null ? null : core.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, core == null ? null : core.owner);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 6, value.participants);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.read_index);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.stick_top);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.mute);
            EXT.encodeWithTag(writer, 10, core == null ? null : core.ext);
            ProtoAdapter.INT64.encodeWithTag(writer, 11, core == null ? null : core.create_time);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationInfoV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Decode makes a core info even when no core tag arrives, so a decoded message never
            // has it null, whereas a Wire adapter leaves an absent nested message null.
            builder.conversation_core_info = new ConversationCoreInfo();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.conversation_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
                    case 3: builder.conversation_type = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.conversation_core_info.name = ProtoAdapter.STRING.decode(reader); break;
                    case 5: builder.conversation_core_info.owner = ProtoAdapter.INT64.decode(reader); break;
                    case 6: builder.participants.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.read_index = ProtoAdapter.INT64.decode(reader); break;
                    case 8: builder.stick_top = ProtoAdapter.BOOL.decode(reader); break;
                    case 9: builder.mute = ProtoAdapter.BOOL.decode(reader); break;
                    case 10: builder.conversation_core_info.ext = EXT.decode(reader); break;
                    case 11: builder.conversation_core_info.create_time = ProtoAdapter.INT64.decode(reader); break;
                    default:
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            builder.conversation_core_info.conversation_id = builder.conversation_id;
            return builder.build();
        }

        @Override
        public ConversationInfoV2 redact(ConversationInfoV2 value) {
            return value;
        }
    };

    public final String conversation_id;
    public final Long conversation_short_id;
    public final Integer conversation_type;
    public final ConversationCoreInfo conversation_core_info;
    /** The members' user ids. */
    public final List<Long> participants;
    /** The index of the last message the asking member has read. */
    public final Long read_index;
    /** The asking member's settings of the conversation: stuck to top, muted. */
    public final Boolean stick_top;
    public final Boolean mute;
    /** The first page of the members, as the info list answers it (not encoded here). */
    public final ParticipantsPage first_page_participants;

    /**
     * The constructor is private here, so instances come only from Builder.build or decode, while
     * Wire's generated constructors are public.
     */
    private ConversationInfoV2(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        conversation_id = builder.conversation_id;
        conversation_short_id = builder.conversation_short_id;
        conversation_type = builder.conversation_type;
        conversation_core_info = builder.conversation_core_info;
        participants = new ArrayList<>(builder.participants);
        read_index = builder.read_index;
        stick_top = builder.stick_top;
        mute = builder.mute;
        first_page_participants = builder.first_page_participants;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = conversation_id;
        builder.conversation_short_id = conversation_short_id;
        builder.conversation_type = conversation_type;
        // The core info is a plain mutable object passed by reference, so a builder from
        // newBuilder shares it with this message, whereas Wire's nested messages are immutable.
        builder.conversation_core_info = conversation_core_info;
        builder.participants = new ArrayList<>(participants);
        builder.read_index = read_index;
        builder.stick_top = stick_top;
        builder.mute = mute;
        builder.first_page_participants = first_page_participants;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ConversationInfoV2, Builder> {
        public String conversation_id;
        public Long conversation_short_id;
        public Integer conversation_type;
        public ConversationCoreInfo conversation_core_info;
        public List<Long> participants = new ArrayList<>();
        public Long read_index;
        public Boolean stick_top;
        public Boolean mute;
        public ParticipantsPage first_page_participants;

        @Override
        public ConversationInfoV2 build() {
            return new ConversationInfoV2(this, buildUnknownFields());
        }
    }
}
