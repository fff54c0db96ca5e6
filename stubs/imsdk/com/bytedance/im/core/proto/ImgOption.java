// Stand-in for the IM SDK's proto ImgOption: an image's rendition asked for (its template, sizes and format) and the URLs answered for it, encoded with this stand-in's own tags.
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

public final class ImgOption extends Message<ImgOption, ImgOption.Builder> {
    public static final ProtoAdapter<ImgOption> ADAPTER = new ProtoAdapter<ImgOption>(FieldEncoding.LENGTH_DELIMITED, ImgOption.class) {
        @Override
        public int encodedSize(ImgOption value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tplv)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.sizes)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.suffix)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.urls)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImgOption value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tplv);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.sizes);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.suffix);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.urls);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ImgOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.tplv = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.sizes.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.suffix = ProtoAdapter.STRING.decode(reader); break;
                    case 4: builder.urls.add(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        // Gives back the message as it is, while Wire's generated redact returns a copy with the
        // unknown fields cleared.
        @Override
        public ImgOption redact(ImgOption value) {
            return value;
        }
    };

    public final String tplv;
    public final List<String> sizes;
    public final String suffix;
    public final List<String> urls;

    public ImgOption(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tplv = builder.tplv;
        // Keeps the builder's own list instead of the immutable copy that Wire's generated
        // constructor makes, so later changes to the builder's list show through in this message.
        this.sizes = builder.sizes;
        this.suffix = builder.suffix;
        this.urls = builder.urls;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tplv = tplv;
        // Hands over this message's list itself, where Wire's generated newBuilder gives a fresh
        // mutable copy, so adding to the builder's list changes this message too.
        builder.sizes = sizes;
        builder.suffix = suffix;
        builder.urls = urls;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ImgOption, Builder> {
        public String tplv;
        public List<String> sizes = new ArrayList<>();
        public String suffix;
        public List<String> urls = new ArrayList<>();

        @Override
        public ImgOption build() {
            return new ImgOption(this, buildUnknownFields());
        }
    }
}
