// Stand-in for the IM SDK's proto GetConversationInfoListV2RequestBody: the conversations whose info
// is asked for in one call, one GetConversationInfoV2RequestBody each (this stand-in's own tag),
// encoded so the IM gateway can read them.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetConversationInfoListV2RequestBody {
    public static final ProtoAdapter<GetConversationInfoListV2RequestBody> ADAPTER = new ProtoAdapter<GetConversationInfoListV2RequestBody>(FieldEncoding.LENGTH_DELIMITED, GetConversationInfoListV2RequestBody.class) {
        @Override
        public int encodedSize(GetConversationInfoListV2RequestBody value) {
            return GetConversationInfoV2RequestBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.get_conversation_info_list);
        }

        @Override
        public void encode(ProtoWriter writer, GetConversationInfoListV2RequestBody value) throws IOException {
            GetConversationInfoV2RequestBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.get_conversation_info_list);
        }

        @Override
        public GetConversationInfoListV2RequestBody decode(ProtoReader reader) throws IOException {
            List<GetConversationInfoV2RequestBody> list = new ArrayList<>();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    list.add(GetConversationInfoV2RequestBody.ADAPTER.decode(reader));
                } else {
                    // Unknown tags are skipped and not kept, so a decode and re-encode loses them,
                    // unlike a Wire-generated message.
                    reader.skip();
                }
            }
            reader.endMessage(token);
            return new GetConversationInfoListV2RequestBody(list);
        }

        @Override
        public GetConversationInfoListV2RequestBody redact(GetConversationInfoListV2RequestBody value) {
            return value;
        }
    };

    public final List<GetConversationInfoV2RequestBody> get_conversation_info_list;

    public GetConversationInfoListV2RequestBody(List<GetConversationInfoV2RequestBody> get_conversation_info_list) {
        this.get_conversation_info_list = new ArrayList<>(get_conversation_info_list);
    }
}
