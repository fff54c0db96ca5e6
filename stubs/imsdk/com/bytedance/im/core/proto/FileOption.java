// Stand-in for the IM SDK's proto FileOption: a file's URLs, as answered, encoded with this stand-in's own tags.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class FileOption extends Message<FileOption, FileOption.Builder> {
    public static final ProtoAdapter<FileOption> ADAPTER = new ProtoAdapter<FileOption>(FieldEncoding.LENGTH_DELIMITED, FileOption.class) {
        @Override
        public int encodedSize(FileOption value) {
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.urls)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FileOption value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.urls);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FileOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.urls.add(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public FileOption redact(FileOption value) {
            return value;
        }
    };

    public final List<String> urls;

    public FileOption(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Keeps the builder's own list, not an immutable copy as Wire-generated messages do, so
        // later changes to the builder's urls show in this message, and newBuilder hands that same
        // list back.
        this.urls = builder.urls;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.urls = urls;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<FileOption, Builder> {
        public List<String> urls = new ArrayList<>();

        @Override
        public FileOption build() {
            return new FileOption(this, buildUnknownFields());
        }
    }
}
