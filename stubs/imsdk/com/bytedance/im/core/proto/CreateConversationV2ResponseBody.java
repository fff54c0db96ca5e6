// Stand-in for the IM SDK's proto CreateConversationV2ResponseBody: the conversation the server
// made or found (this stand-in's own tag).
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateConversationV2ResponseBody {
    public static final ProtoAdapter<CreateConversationV2ResponseBody> ADAPTER = new ProtoAdapter<CreateConversationV2ResponseBody>(FieldEncoding.LENGTH_DELIMITED, CreateConversationV2ResponseBody.class) {
        @Override
        public int encodedSize(CreateConversationV2ResponseBody value) {
            return ConversationInfoV2.ADAPTER.encodedSizeWithTag(1, value.conversation);
        }

        @Override
        public void encode(ProtoWriter writer, CreateConversationV2ResponseBody value) throws IOException {
            ConversationInfoV2.ADAPTER.encodeWithTag(writer, 1, value.conversation);
        }

        @Override
        public CreateConversationV2ResponseBody decode(ProtoReader reader) throws IOException {
            CreateConversationV2ResponseBody body = new CreateConversationV2ResponseBody();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    body.conversation = ConversationInfoV2.ADAPTER.decode(reader);
                } else {
                    // Unknown tags are skipped and not kept, unlike a Wire-generated message,
                    // which stores them in its unknown fields.
                    reader.skip();
                }
            }
            reader.endMessage(token);
            return body;
        }

        @Override
        public CreateConversationV2ResponseBody redact(CreateConversationV2ResponseBody value) {
            return value;
        }
    };

    public ConversationInfoV2 conversation;
}
