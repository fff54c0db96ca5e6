// Stand-in for the IM SDK's proto MessagesPerUserInitV2ResponseBody: the answer to the first sync
// of a signed-in user (GET_MESSAGES_BY_USER_INIT_V2), each of the user's conversations with its
// messages. A response body carries it as the extension under the command's number.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MessagesPerUserInitV2ResponseBody {
    public static final int ResponseBody_EXTENSION_TAG = 104;

    public static final ProtoAdapter<MessagesPerUserInitV2ResponseBody> ADAPTER = new ProtoAdapter<MessagesPerUserInitV2ResponseBody>(FieldEncoding.LENGTH_DELIMITED, MessagesPerUserInitV2ResponseBody.class) {
        @Override
        public int encodedSize(MessagesPerUserInitV2ResponseBody value) {
            return ConversationMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more);
        }

        @Override
        public void encode(ProtoWriter writer, MessagesPerUserInitV2ResponseBody value) throws IOException {
            ConversationMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
        }

        @Override
        public MessagesPerUserInitV2ResponseBody decode(ProtoReader reader) throws IOException {
            MessagesPerUserInitV2ResponseBody body = new MessagesPerUserInitV2ResponseBody();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    body.conversations.add(ConversationMessage.ADAPTER.decode(reader));
                } else if (tag == 2) {
                    body.has_more = ProtoAdapter.BOOL.decode(reader);
                } else {
                    reader.skip();
                }
            }
            reader.endMessage(token);
            return body;
        }

        @Override
        public MessagesPerUserInitV2ResponseBody redact(MessagesPerUserInitV2ResponseBody value) {
            return value;
        }
    };

    static {
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(ResponseBody_EXTENSION_TAG, ADAPTER);
    }

    public List<ConversationMessage> conversations = new ArrayList<>();
    public Boolean has_more = false;

    /** Makes sure the adapter is registered before a response is decoded. */
    public static void registerAdapter() {
    }
}
