// Stand-in for the IM SDK's proto message VideoOption, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class VideoOption extends OpaqueMessage<VideoOption> {
    public static final ProtoAdapter<VideoOption> ADAPTER = new OpaqueMessage.Adapter<>(VideoOption.class, VideoOption::new);

    public VideoOption(ByteString fields) {
        super(ADAPTER, VideoOption::new, fields);
    }
}
