// Stand-in for the IM SDK's proto MessagesInConversationResponseBody: a page of one conversation's
// messages, oldest first, and whether the server holds more beyond it (this stand-in's own tags).
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a Wire Message: its adapter skips tags other than 1 and 2 rather than keeping them as
 * unknown fields, so decoding and re-encoding drops them, and redact returns the same object.
 */
public final class MessagesInConversationResponseBody {
    public static final ProtoAdapter<MessagesInConversationResponseBody> ADAPTER = new ProtoAdapter<MessagesInConversationResponseBody>(FieldEncoding.LENGTH_DELIMITED, MessagesInConversationResponseBody.class) {
        @Override
        public int encodedSize(MessagesInConversationResponseBody value) {
            return MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more);
        }

        @Override
        public void encode(ProtoWriter writer, MessagesInConversationResponseBody value) throws IOException {
            MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
        }

        @Override
        public MessagesInConversationResponseBody decode(ProtoReader reader) throws IOException {
            MessagesInConversationResponseBody body = new MessagesInConversationResponseBody();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    body.messages.add(MessageBody.ADAPTER.decode(reader));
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
        public MessagesInConversationResponseBody redact(MessagesInConversationResponseBody value) {
            return value;
        }
    };

    public List<MessageBody> messages = new ArrayList<>();
    public Boolean has_more = false;
}
