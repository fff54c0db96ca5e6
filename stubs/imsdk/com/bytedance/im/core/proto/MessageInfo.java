// Stand-in for the IM SDK's proto message MessageInfo, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessageInfo extends OpaqueMessage<MessageInfo> {
    public static final ProtoAdapter<MessageInfo> ADAPTER = new OpaqueMessage.Adapter<>(MessageInfo.class, MessageInfo::new);

    public MessageInfo(ByteString fields) {
        super(ADAPTER, MessageInfo::new, fields);
    }
}
