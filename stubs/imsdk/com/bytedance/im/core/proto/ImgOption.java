// Stand-in for the IM SDK's proto message ImgOption, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ImgOption extends OpaqueMessage<ImgOption> {
    public static final ProtoAdapter<ImgOption> ADAPTER = new OpaqueMessage.Adapter<>(ImgOption.class, ImgOption::new);

    public ImgOption(ByteString fields) {
        super(ADAPTER, ImgOption::new, fields);
    }
}
