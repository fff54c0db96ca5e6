/*
 * A Wire protobuf message whose one field maps 64-bit index keys to MessageInfo values, with a
 * Builder for construction and an adapter that encodes, decodes and redacts it. The message is
 * immutable: the constructor stores an immutable copy of the map, newBuilder copies it back into a
 * mutable map, and build() makes a new message from it. Decoding fills a Builder entry by entry
 * and keeps other tags as unknown fields, which encode writes back out after field 1.
 */
package com.bytedance.im.core.proto;

import app.support.utils.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.im.sdk.core.client.json.GsonHolder;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class GetMessageInfoByIndexV2ResponseBody extends Message<GetMessageInfoByIndexV2ResponseBody, GetMessageInfoByIndexV2ResponseBody.Builder> {
    public static final ProtoAdapter<GetMessageInfoByIndexV2ResponseBody> ADAPTER = new ProtoAdapter_GetMessageInfoByIndexV2ResponseBody();
    private static final long serialVersionUID = 0;

    /**
     * im_index -> message_info
     */
    @WireField(
        tag = 1,
        adapter = "com.bytedance.im.core.proto.MessageInfo#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @SerializedName("infos")
    public final Map<Long, MessageInfo> infos;

    public GetMessageInfoByIndexV2ResponseBody(Map<Long, MessageInfo> infos) {
        this(infos, ByteString.EMPTY);
    }

    public GetMessageInfoByIndexV2ResponseBody(Map<Long, MessageInfo> infos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.infos = Internal.immutableCopyOf("infos", infos);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.infos = Internal.copyOf("infos", this.infos);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithString("GetMessageInfoByIndexV2ResponseBody");
        // The class-name prefix is followed by the fields as JSON from the shared Gson instance,
        // with keys taken from @SerializedName.
        return builder.append(GsonHolder.gson.toJson(this).toString()).toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetMessageInfoByIndexV2ResponseBody, Builder> {
        /**
         * The map starts empty and mutable, so decode and callers can put entries into it directly
         * before build() freezes it.
         */
        public Map<Long, MessageInfo> infos = Internal.newMutableMap();

        @Override
        public GetMessageInfoByIndexV2ResponseBody build() {
            return new GetMessageInfoByIndexV2ResponseBody(this.infos, this.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetMessageInfoByIndexV2ResponseBody extends ProtoAdapter<GetMessageInfoByIndexV2ResponseBody> {
        public final ProtoAdapter<Map<Long, MessageInfo>> infos;

        public ProtoAdapter_GetMessageInfoByIndexV2ResponseBody() {
            super(FieldEncoding.LENGTH_DELIMITED, GetMessageInfoByIndexV2ResponseBody.class);
            this.infos = ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, MessageInfo.ADAPTER);
        }

        @Override
        public int encodedSize(GetMessageInfoByIndexV2ResponseBody body) {
            // The size counts the tag-1 map entries plus the raw unknown-field bytes, matching
            // exactly what encode writes.
            return this.infos.encodedSizeWithTag(1, body.infos) + body.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetMessageInfoByIndexV2ResponseBody body) throws IOException {
            this.infos.encodeWithTag(writer, 1, body.infos);
            writer.writeBytes(body.unknownFields());
        }

        @Override
        public GetMessageInfoByIndexV2ResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // A tag of -1 marks the end of this message; endMessage(token) must run before
                // build so the reader returns to the enclosing message.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Every map entry arrives as its own field-1 record decoded into a one-entry map,
                // so putAll accumulates them; for keys 5, 7, 5 the result holds two entries and
                // the later value for 5 wins.
                if (tag != 1) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    // Unrecognised tags are read raw by their wire encoding and kept on the
                    // builder.
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.infos.putAll(this.infos.decode(reader));
                }
            }
        }

        @Override
        public GetMessageInfoByIndexV2ResponseBody redact(GetMessageInfoByIndexV2ResponseBody body) {
            Builder builder = body.newBuilder();
            // Only the MessageInfo values pass through their adapter's redaction; the index keys
            // stay, and unknown fields are dropped.
            Internal.redactElements(builder.infos, MessageInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
