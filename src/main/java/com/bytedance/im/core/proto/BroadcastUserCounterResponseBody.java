/*
 * Holds a list of BroadcastUserInfo entries as a Wire protobuf message and converts it to and from
 * bytes under field tag 1. The adapter's decode fills a builder tag by tag, keeping unrecognized
 * tags as unknown fields, and build() hands the list and those fields to the constructor. encode
 * writes the list and then the saved unknown bytes, so fields this class doesn't declare survive a
 * round trip. newBuilder goes the other way, loading a builder from an existing message so it can
 * be changed and rebuilt, and toString renders the message as JSON through Gson.
 */
package com.bytedance.im.core.proto;

import app.im.sdk.core.client.json.GsonHolder;
import app.support.utils.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class BroadcastUserCounterResponseBody extends Message<BroadcastUserCounterResponseBody, BroadcastUserCounterResponseBody.BroadcastUserCounterResponseBodyBuilder> {
    /**
     * Created once when the class loads; every instance passes it to Message, so the base class
     * encodes itself with this adapter.
     */
    public static final ProtoAdapter<BroadcastUserCounterResponseBody> ADAPTER = new BroadcastUserCounterResponseBodyAdapter();
    private static final long serialVersionUID = 0;
    @SerializedName("infos")
    @WireField(
            tag = 1,
            adapter = "com.bytedance.im.core.proto.BroadcastUserInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<BroadcastUserInfo> infos;

    /**
     * Form for new messages, which carry no unknown fields.
     */
    public BroadcastUserCounterResponseBody(List<BroadcastUserInfo> infos) {
        this(infos, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderWithString("BroadcastUserCounterResponseBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }

    public BroadcastUserCounterResponseBody(List<BroadcastUserInfo> infos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.infos = Internal.immutableCopyOf("infos", infos);
    }

    @Override
    public BroadcastUserCounterResponseBodyBuilder newBuilder() {
        BroadcastUserCounterResponseBodyBuilder builder = new BroadcastUserCounterResponseBodyBuilder();
        // The builder gets the list through Internal.copyOf, because builder lists are appended to
        // in place, as decode does.
        builder.infos = Internal.copyOf("infos", this.infos);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class BroadcastUserCounterResponseBodyBuilder extends Message.Builder<BroadcastUserCounterResponseBody, BroadcastUserCounterResponseBodyBuilder> {
        /**
         * Starts empty so decode can append one element per tag-1 record; a message with no tag-1
         * records builds with an empty list, not null.
         */
        public List<BroadcastUserInfo> infos = Internal.newMutableList();

        public BroadcastUserCounterResponseBodyBuilder() {
        }

        @Override
        public BroadcastUserCounterResponseBody build() {
            return new BroadcastUserCounterResponseBody(this.infos, super.buildUnknownFields());
        }
    }

    public static final class BroadcastUserCounterResponseBodyAdapter extends ProtoAdapter<BroadcastUserCounterResponseBody> {
        public BroadcastUserCounterResponseBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BroadcastUserCounterResponseBody.class);
        }

        @Override
        public int encodedSize(BroadcastUserCounterResponseBody value) {
            // Must add up exactly what encode writes: with an empty infos list and no unknown
            // fields the size is 0.
            return BroadcastUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infos) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BroadcastUserCounterResponseBody value) throws IOException {
            BroadcastUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos);
            // Unknown fields go last, as the raw bytes decode collected.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BroadcastUserCounterResponseBody decode(ProtoReader reader) throws IOException {
            BroadcastUserCounterResponseBodyBuilder builder = new BroadcastUserCounterResponseBodyBuilder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up.
                if (tag == -1) {
                    break;
                }
                if (tag != 1) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    // Any tag other than 1 is read by its wire encoding and kept, so encode can
                    // write it back unchanged.
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    continue;
                }

                // Each tag-1 record holds one BroadcastUserInfo, so three records give a list of
                // three in arrival order.
                builder.infos.add(BroadcastUserInfo.ADAPTER.decode(reader));
            }
            // Pairs with beginMessage through the token to close this message level before
            // building.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public BroadcastUserCounterResponseBody redact(BroadcastUserCounterResponseBody value) {
            BroadcastUserCounterResponseBodyBuilder builder = value.newBuilder();
            // Each info is redacted through its own adapter, then unknown fields are dropped,
            // since their contents can't be judged.
            Internal.redactElements(builder.infos, BroadcastUserInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
