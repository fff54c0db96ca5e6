// Stand-in for the IM SDK's proto VideoOption: a video's asked-for URLs (its video id and cover uri) and the URLs answered for it and its cover, encoded with this stand-in's own tags.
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
 * Has no equals or hashCode of its own, unlike Wire-generated messages, so two options with the
 * same URLs are equal only if they are the same object.
 */
public final class VideoOption extends Message<VideoOption, VideoOption.Builder> {
    public static final ProtoAdapter<VideoOption> ADAPTER = new ProtoAdapter<VideoOption>(FieldEncoding.LENGTH_DELIMITED, VideoOption.class) {
        @Override
        public int encodedSize(VideoOption value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.vid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover_uri)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.urls)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.cover_urls)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoOption value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover_uri);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.urls);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.cover_urls);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VideoOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.vid = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.cover_uri = ProtoAdapter.STRING.decode(reader); break;
                    case 3: builder.urls.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.cover_urls.add(ProtoAdapter.STRING.decode(reader)); break;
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
        public VideoOption redact(VideoOption value) {
            return value;
        }
    };

    public final String vid;
    public final String cover_uri;
    public final List<String> urls;
    public final List<String> cover_urls;

    public VideoOption(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vid = builder.vid;
        this.cover_uri = builder.cover_uri;
        // Keeps the builder's own ArrayLists rather than immutable copies as Wire-generated
        // messages do, so adding to the builder after build changes this message.
        this.urls = builder.urls;
        this.cover_urls = builder.cover_urls;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vid = vid;
        builder.cover_uri = cover_uri;
        // Shares this message's lists with the new builder, so adding URLs through it also changes
        // this message, whereas Wire-generated newBuilder copies them.
        builder.urls = urls;
        builder.cover_urls = cover_urls;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<VideoOption, Builder> {
        public String vid;
        public String cover_uri;
        public List<String> urls = new ArrayList<>();
        public List<String> cover_urls = new ArrayList<>();

        @Override
        public VideoOption build() {
            return new VideoOption(this, buildUnknownFields());
        }
    }
}
