/*
 * Holds a heartbeat request for a channel as an immutable Wire protobuf message whose only field
 * is the channel id under tag 1. The nested adapter reads tag 1 into a builder, keeps every other
 * tag as an unknown field, and then builds the message. encodedSize and encode write the id first
 * and then those unknown bytes. Loading the class stores the adapter under tag 2014 in the
 * RequestBody extension registry, apart from the response registry.
 */
package com.bytedance.im.core.proto;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import app.support.utils.AppUtils;

import app.im.sdk.core.client.json.GsonHolder;

import java.io.IOException;

import okio.ByteString;

public final class ChannelHeartBeatRequestBody extends Message<ChannelHeartBeatRequestBody, ChannelHeartBeatRequestBody.ChannelHeartBeatRequestBodyBuilder> {
    /**
     * Must be created before the static block stores it, which the textual order of static
     * initialisers ensures.
     */
    public static final ProtoAdapter<ChannelHeartBeatRequestBody> ADAPTER = new ChannelHeartBeatRequestBodyAdapter();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CHANNEL_ID = "";

    /**
     * Key for ADAPTER in RequestBody.ExtensionAdapterRegistry.extensionAdapters, used by both the
     * static block and registerAdapter.
     */
    public static final int RequestBody_EXTENSION_TAG = 2014;

    static {
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(RequestBody_EXTENSION_TAG, ADAPTER);
    }

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
    @SerializedName("channel_id")
  public final String channel_id;

    public ChannelHeartBeatRequestBody(String channel_id) {
        this(channel_id, ByteString.EMPTY);
    }

    public ChannelHeartBeatRequestBody(String channel_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel_id = channel_id;
    }

    /**
     * Performs the same put as the static block, for callers that need the entry present without
     * relying on when the class is loaded.
     */
    public static void registerAdapter() {
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(RequestBody_EXTENSION_TAG, ADAPTER);
    }

    @Override
    public ChannelHeartBeatRequestBodyBuilder newBuilder() {
        ChannelHeartBeatRequestBodyBuilder builder = new ChannelHeartBeatRequestBodyBuilder();
        builder.channel_id = channel_id;
        // Unknown fields travel with the builder so that build reproduces them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Appends the Gson JSON of this message, keyed by the @SerializedName name, after the
        // class name.
        return AppUtils.newBuilderWithString("ChannelHeartBeatRequestBody").append(GsonHolder.gson.toJson(this).toString()).toString();
    }

    public static final class ChannelHeartBeatRequestBodyBuilder extends Message.Builder<ChannelHeartBeatRequestBody, ChannelHeartBeatRequestBodyBuilder> {
        public String channel_id;

        @Override
        public ChannelHeartBeatRequestBody build() {
            return new ChannelHeartBeatRequestBody(channel_id, super.buildUnknownFields());
        }
    }

    public static final class ChannelHeartBeatRequestBodyAdapter extends ProtoAdapter<ChannelHeartBeatRequestBody> {
        public ChannelHeartBeatRequestBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ChannelHeartBeatRequestBody.class);
        }

        @Override
        public int encodedSize(ChannelHeartBeatRequestBody value) {
            // Must match encode. Example: channel_id "c1" costs 1 key byte, 1 length byte and 2
            // data bytes, 4 in all; a null channel_id costs 0, leaving only the unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChannelHeartBeatRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChannelHeartBeatRequestBody decode(ProtoReader reader) throws IOException {
            ChannelHeartBeatRequestBodyBuilder builder = new ChannelHeartBeatRequestBodyBuilder();
            // The token bounds this nested message; endMessage must get it back once nextTag
            // returns -1.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    case 1: builder.channel_id = ProtoAdapter.STRING.decode(reader); break;
                    // Other tags are read with a raw adapter matched to their wire encoding and
                    // kept, so encode writes them back after channel_id.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ChannelHeartBeatRequestBody redact(ChannelHeartBeatRequestBody value) {
            // channel_id is kept as it is; only the unknown fields are removed.
            ChannelHeartBeatRequestBodyBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
