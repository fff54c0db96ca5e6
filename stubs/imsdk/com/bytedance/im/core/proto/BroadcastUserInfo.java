// Stand-in for the IM SDK's proto message BroadcastUserInfo, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BroadcastUserInfo extends OpaqueMessage<BroadcastUserInfo> {
    public static final ProtoAdapter<BroadcastUserInfo> ADAPTER = new OpaqueMessage.Adapter<>(BroadcastUserInfo.class, BroadcastUserInfo::new);

    public BroadcastUserInfo(ByteString fields) {
        super(ADAPTER, BroadcastUserInfo::new, fields);
    }
}
