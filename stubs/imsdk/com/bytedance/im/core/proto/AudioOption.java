// Stand-in for the IM SDK's proto AudioOption: an audio's asked-for URLs (its video id) and the URLs answered for it, encoded with this stand-in's own tags.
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

/**
 * Sizes, encodes and decodes both fields through one Wire adapter, keeping any other tag as a raw
 * unknown field that encode writes back after the known ones; the built message and its newBuilder
 * hand on the same urls list rather than a copy.
 */
public final class AudioOption extends Message<AudioOption, AudioOption.Builder> {
    public static final ProtoAdapter<AudioOption> ADAPTER = new ProtoAdapter<AudioOption>(FieldEncoding.LENGTH_DELIMITED, AudioOption.class) {
        @Override
        public int encodedSize(AudioOption value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.vid)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.urls)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AudioOption value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vid);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.urls);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AudioOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.vid = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.urls.add(ProtoAdapter.STRING.decode(reader)); break;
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
        public AudioOption redact(AudioOption value) {
            return value;
        }
    };

    public final String vid;
    public final List<String> urls;

    public AudioOption(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vid = builder.vid;
        this.urls = builder.urls;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vid = vid;
        builder.urls = urls;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<AudioOption, Builder> {
        public String vid;
        public List<String> urls = new ArrayList<>();

        @Override
        public AudioOption build() {
            return new AudioOption(this, buildUnknownFields());
        }
    }
}
