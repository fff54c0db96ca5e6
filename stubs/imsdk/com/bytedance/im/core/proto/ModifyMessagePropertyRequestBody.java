// Stand-in for the IM SDK's proto message ModifyMessagePropertyRequestBody, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ModifyMessagePropertyRequestBody extends OpaqueMessage<ModifyMessagePropertyRequestBody> {
    public static final ProtoAdapter<ModifyMessagePropertyRequestBody> ADAPTER = new OpaqueMessage.Adapter<>(ModifyMessagePropertyRequestBody.class, ModifyMessagePropertyRequestBody::new);

    public ModifyMessagePropertyRequestBody(ByteString fields) {
        super(ADAPTER, ModifyMessagePropertyRequestBody::new, fields);
    }
}
