// Stand-in for the IM SDK's proto message AudioOption, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AudioOption extends OpaqueMessage<AudioOption> {
    public static final ProtoAdapter<AudioOption> ADAPTER = new OpaqueMessage.Adapter<>(AudioOption.class, AudioOption::new);

    public AudioOption(ByteString fields) {
        super(ADAPTER, AudioOption::new, fields);
    }
}
