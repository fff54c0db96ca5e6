// Stand-in for the IM SDK's proto ResponseBody: only the bodies whose messages the app's log masks
// (each a list of messages), the extension bodies by command, and the conversation operation
// bodies and the page of a conversation's messages that the app's handlers read; these and the
// registered extensions are encoded (ADAPTER), the others are kept in memory.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResponseBody {
    public NewMessageNotify has_new_message_notify;
    public MessageList messages_per_user_body;
    public MessageList messages_per_user_init_v2_body;
    public MessagesInConversationResponseBody messages_in_conversation_body;
    public MessageList get_stranger_messages_body;
    public ConversationList get_stranger_conversation_body;
    public MessageList get_recent_message_body;
    public InfoList get_message_info_by_index_v2_range_body;
    public MessageById get_message_by_id_body;
    public CreateConversationV2ResponseBody create_conversation_v2_body;
    public GetConversationInfoListV2ResponseBody get_conversation_info_list_v2_body;
    public MessagesCheckInfoList get_messages_checkinfo_in_conversation_body;
    public ConversationRemoveParticipantsResponseBody conversation_remove_participants_body;
    public UpdateConversationParticipantResponseBody update_conversation_participant_body;
    public UpsertConversationCoreExtInfoResponseBody upsert_conversation_core_ext_info_body;
    public ReadIndexList batch_get_conversation_participants_readindex;
    public ParticipantReadIndexList participants_read_index_body;
    public ParticipantMinIndexList participants_min_index_body;
    public transient Map<Integer, Object> extensions = new HashMap<>();

    public static final ProtoAdapter<ResponseBody> ADAPTER = new ProtoAdapter<ResponseBody>(FieldEncoding.LENGTH_DELIMITED, ResponseBody.class) {
        @Override
        public int encodedSize(ResponseBody value) {
            int size = MessagesInConversationResponseBody.ADAPTER.encodedSizeWithTag(301, value.messages_in_conversation_body)
                    + CreateConversationV2ResponseBody.ADAPTER.encodedSizeWithTag(609, value.create_conversation_v2_body)
                    + ConversationRemoveParticipantsResponseBody.ADAPTER.encodedSizeWithTag(651, value.conversation_remove_participants_body);
            for (Map.Entry<Integer, Object> extension : value.extensions.entrySet()) {
                size += ResponseBodyAdapterRegistry.adapters.get(extension.getKey()).encodedSizeWithTag(extension.getKey(), extension.getValue());
            }
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, ResponseBody value) throws IOException {
            MessagesInConversationResponseBody.ADAPTER.encodeWithTag(writer, 301, value.messages_in_conversation_body);
            CreateConversationV2ResponseBody.ADAPTER.encodeWithTag(writer, 609, value.create_conversation_v2_body);
            ConversationRemoveParticipantsResponseBody.ADAPTER.encodeWithTag(writer, 651, value.conversation_remove_participants_body);
            for (Map.Entry<Integer, Object> extension : value.extensions.entrySet()) {
                ResponseBodyAdapterRegistry.adapters.get(extension.getKey()).encodeWithTag(writer, extension.getKey(), extension.getValue());
            }
        }

        @Override
        public ResponseBody decode(ProtoReader reader) throws IOException {
            ResponseBody body = new ResponseBody();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 301) {
                    body.messages_in_conversation_body = MessagesInConversationResponseBody.ADAPTER.decode(reader);
                } else if (tag == 609) {
                    body.create_conversation_v2_body = CreateConversationV2ResponseBody.ADAPTER.decode(reader);
                } else if (tag == 651) {
                    body.conversation_remove_participants_body = ConversationRemoveParticipantsResponseBody.ADAPTER.decode(reader);
                } else if (ResponseBodyAdapterRegistry.adapters.get(tag) != null) {
                    body.extensions.put(tag, ResponseBodyAdapterRegistry.adapters.get(tag).decode(reader));
                } else {
                    // Every other tag is dropped here, so a decoded body has only these three
                    // fields and the registered extensions set. A generated Wire adapter would
                    // fill each field the message declares.
                    reader.skip();
                }
            }
            reader.endMessage(token);
            return body;
        }

        @Override
        public ResponseBody redact(ResponseBody value) {
            // Returns the same object. Wire's generated adapters instead return a copy with
            // redacted fields cleared and unknown fields dropped.
            return value;
        }
    };

    /** The adapters of the bodies that register themselves as extensions, by tag. */
    public static final class ResponseBodyAdapterRegistry {
        public static final Map<Integer, ProtoAdapter> adapters = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtension(int cmd) {
        return (T) extensions.get(cmd);
    }

    public static final class MessageList {
        public List<Object> messages;
    }

    public static final class ConversationList {
        public List<Object> conversation_list;
    }

    public static final class InfoList {
        public List<Object> infos;
    }

    public static final class ReadIndexList {
        public List<ConversationParticipantReadIndex> conversationParticipantsReadIndex;
    }

    public static final class ParticipantReadIndexList {
        public List<ParticipantReadIndex> indexes;
    }

    public static final class ParticipantMinIndexList {
        public List<ParticipantMinIndex> indexes;
    }

    public static final class MessagesCheckInfoList {
        public List<MessagesCheckInfo> msgs_checkinfo_list;
    }

    public static final class MessageById {
        public MessageInfo msg_info;
    }

    public static final class MessageInfo {
        public Object body;
    }
}
