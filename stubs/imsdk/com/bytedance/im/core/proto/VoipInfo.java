// Stand-in for the IM SDK's proto message VoipInfo, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class VoipInfo extends OpaqueMessage<VoipInfo> {
    public static final ProtoAdapter<VoipInfo> ADAPTER = new OpaqueMessage.Adapter<>(VoipInfo.class, VoipInfo::new);

    public VoipInfo(ByteString fields) {
        super(ADAPTER, VoipInfo::new, fields);
    }
}
