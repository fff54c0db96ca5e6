// Stand-in for the IM SDK's proto ConversationRemoveParticipantsResponseBody: the operation's
// status and the uids that could not be removed.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ConversationRemoveParticipantsResponseBody {
    public static final ProtoAdapter<ConversationRemoveParticipantsResponseBody> ADAPTER = new ProtoAdapter<ConversationRemoveParticipantsResponseBody>(FieldEncoding.LENGTH_DELIMITED, ConversationRemoveParticipantsResponseBody.class) {
        @Override
        public int encodedSize(ConversationRemoveParticipantsResponseBody value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.failed_participants);
        }

        @Override
        public void encode(ProtoWriter writer, ConversationRemoveParticipantsResponseBody value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.failed_participants);
        }

        @Override
        public ConversationRemoveParticipantsResponseBody decode(ProtoReader reader) throws IOException {
            ConversationRemoveParticipantsResponseBody body = new ConversationRemoveParticipantsResponseBody();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    body.status = ProtoAdapter.INT32.decode(reader);
                } else if (tag == 2) {
                    body.failed_participants.add(ProtoAdapter.INT64.decode(reader));
                } else {
                    // Unknown tags are dropped here, so decoding and then encoding loses them; a
                    // Wire-generated message would keep them in its unknown fields.
                    reader.skip();
                }
            }
            reader.endMessage(token);
            return body;
        }

        @Override
        public ConversationRemoveParticipantsResponseBody redact(ConversationRemoveParticipantsResponseBody value) {
            return value;
        }
    };

    public Integer status;
    public List<Long> failed_participants = new ArrayList<>();
}
