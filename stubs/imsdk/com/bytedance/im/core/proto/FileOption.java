// Stand-in for the IM SDK's proto message FileOption, whose fields the app never reads.
package com.bytedance.im.core.proto;

import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FileOption extends OpaqueMessage<FileOption> {
    public static final ProtoAdapter<FileOption> ADAPTER = new OpaqueMessage.Adapter<>(FileOption.class, FileOption::new);

    public FileOption(ByteString fields) {
        super(ADAPTER, FileOption::new, fields);
    }
}
