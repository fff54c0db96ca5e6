/*
 * Wire protobuf message holding one page of received broadcast messages: a repeated MessageBody
 * list, a has_more flag and a next_cursor value. The nested adapter turns the message into
 * protobuf bytes and back, and decoding fills the nested builder before build makes the immutable
 * message. newBuilder and build copy values between the message and the builder, unknown fields
 * included. Loading the class creates the adapter and stores it in the response body registry
 * under key 2008, so the registry holds it only once this class has been initialized.
 */
package com.bytedance.im.core.proto;


import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.im.sdk.core.client.json.GsonHolder;
import app.support.utils.AppUtils;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class BroadcastRecvMessageResponseBody extends Message<BroadcastRecvMessageResponseBody, BroadcastRecvMessageResponseBody.RecvMessageResponseBuilder> {
    public static final ProtoAdapter<BroadcastRecvMessageResponseBody> ADAPTER;
    public static final Boolean DEFAULT_HAS_MORE;
    public static final Long DEFAULT_NEXT_CURSOR;
    /**
     * Key under which ADAPTER is stored in ResponseBody.ResponseBodyAdapterRegistry.adapters.
     */
    public static final int ResponseBody_EXTENSION_TAG = 2008;
    private static final long serialVersionUID = 0;
    /**
     * Repeated field: each element travels as its own tag-1 record holding one encoded
     * MessageBody.
     */
    @SerializedName("messages")
    @WireField(adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<MessageBody> messages;
    @SerializedName("has_more")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean has_more;
    @SerializedName("next_cursor")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long next_cursor;

    /**
     * Declared LENGTH_DELIMITED, the wire type of an embedded protobuf message.
     */
    public static final class RecvMessageResponseAdapter extends ProtoAdapter<BroadcastRecvMessageResponseBody> {
        public RecvMessageResponseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BroadcastRecvMessageResponseBody.class);
        }

        /**
         * Sums the tagged size of each field plus the raw unknown-field bytes, and must count
         * exactly what encode writes. Example: has_more true costs one key byte (tag 2, varint)
         * plus one value byte, and next_cursor 5 costs 2 bytes the same way, so a body with no
         * messages and no unknown fields takes 4 bytes.
         */
        public int encodedSize(BroadcastRecvMessageResponseBody broadcastRecvMessageResponseBody) {
            return (MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(1, broadcastRecvMessageResponseBody.messages) + ProtoAdapter.BOOL.encodedSizeWithTag(2, broadcastRecvMessageResponseBody.has_more)) + ProtoAdapter.INT64.encodedSizeWithTag(3, broadcastRecvMessageResponseBody.next_cursor) + broadcastRecvMessageResponseBody.unknownFields().size();
        }

        /**
         * Fields are written in tag order; Wire's tagged writers skip a null has_more or
         * next_cursor, and each list element becomes its own tag-1 record.
         */
        public void encode(ProtoWriter protoWriter, BroadcastRecvMessageResponseBody broadcastRecvMessageResponseBody) throws IOException {
            MessageBody.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, broadcastRecvMessageResponseBody.messages);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, broadcastRecvMessageResponseBody.has_more);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, broadcastRecvMessageResponseBody.next_cursor);
            // Unknown fields kept by decode are written after the known ones, so a decode and
            // encode round trip does not drop them.
            protoWriter.writeBytes(broadcastRecvMessageResponseBody.unknownFields());
        }

        /**
         * Builds a copy fit for logging: each nested MessageBody goes through its own adapter's
         * redaction and unknown fields are dropped, while has_more and next_cursor stay as they
         * are.
         */
        public BroadcastRecvMessageResponseBody redact(BroadcastRecvMessageResponseBody broadcastRecvMessageResponseBody) {
            RecvMessageResponseBuilder newBuilder = broadcastRecvMessageResponseBody.newBuilder();
            Internal.redactElements(newBuilder.messages, MessageBody.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        /**
         * Reads tags until the reader returns -1 at the end of this message, then closes it with
         * the token from beginMessage and builds. Each tag-1 record appends one MessageBody in
         * arrival order, while a repeated tag 2 or 3 keeps only the last value.
         */
        public BroadcastRecvMessageResponseBody decode(ProtoReader protoReader) throws IOException {
            RecvMessageResponseBuilder recvMessageResponseBuilder = new RecvMessageResponseBuilder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return recvMessageResponseBuilder.build();
                } else if (nextTag == 1) {
                    recvMessageResponseBuilder.messages.add(MessageBody.ADAPTER.decode(protoReader));
                } else if (nextTag == 2) {
                    recvMessageResponseBuilder.hasMore = ProtoAdapter.BOOL.decode(protoReader);
                } else if (nextTag != 3) {
                    // Any tag other than 1, 2 or 3 is read raw by its wire encoding and kept on
                    // the builder for encode to write back.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    recvMessageResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Reached only for tag 3, because the branch above takes every other tag.
                    recvMessageResponseBuilder.nextCursor = ProtoAdapter.INT64.decode(protoReader);
                }
            }
        }
    }

    /**
     * Mutable state filled by decode or newBuilder; messages starts as an empty mutable list so
     * decode can append without a null check, while hasMore and nextCursor stay null when their
     * tag is absent rather than taking the DEFAULT_ values.
     */
    public static final class RecvMessageResponseBuilder extends Message.Builder<BroadcastRecvMessageResponseBody, RecvMessageResponseBuilder> {
        public Boolean hasMore;
        public List<MessageBody> messages = Internal.newMutableList();
        public Long nextCursor;

        public BroadcastRecvMessageResponseBody build() {
            return new BroadcastRecvMessageResponseBody(this.messages, this.hasMore, this.nextCursor, super.buildUnknownFields());
        }
    }

    /**
     * Also called from the static block; a further call puts the same adapter under the same key
     * again.
     */
    public static void registerAdapter() {
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(Integer.valueOf(ResponseBody_EXTENSION_TAG), ADAPTER);
    }

    static {
        // ADAPTER must be assigned before registerAdapter runs, or the registry would receive
        // null. Reading ResponseBody_EXTENSION_TAG from another class does not run this block,
        // because it is a compile-time constant.
        RecvMessageResponseAdapter recvMessageResponseAdapter = new RecvMessageResponseAdapter();
        ADAPTER = recvMessageResponseAdapter;
        DEFAULT_HAS_MORE = Boolean.valueOf(false);
        DEFAULT_NEXT_CURSOR = Long.valueOf(0);
        registerAdapter();
    }

    /**
     * Shorthand for a body with no unknown fields.
     */
    public BroadcastRecvMessageResponseBody(List<MessageBody> list, Boolean bool, Long l) {
        this(list, bool, l, ByteString.EMPTY);
    }

    /**
     * Passing ADAPTER to Message ties this instance's serialization to the adapter above;
     * byteString carries the unknown fields kept from decoding.
     */
    public BroadcastRecvMessageResponseBody(List<MessageBody> list, Boolean bool, Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.messages = Internal.immutableCopyOf("messages", list);
        this.has_more = bool;
        this.next_cursor = l;
    }

    /**
     * Moves every field and the unknown fields into a fresh builder, so build on the result yields
     * an equal body.
     */
    public RecvMessageResponseBuilder newBuilder() {
        RecvMessageResponseBuilder recvMessageResponseBuilder = new RecvMessageResponseBuilder();
        recvMessageResponseBuilder.messages = Internal.copyOf("messages", this.messages);
        recvMessageResponseBuilder.hasMore = this.has_more;
        recvMessageResponseBuilder.nextCursor = this.next_cursor;
        recvMessageResponseBuilder.addUnknownFields(unknownFields());
        return recvMessageResponseBuilder;
    }

    /**
     * Appends the Gson JSON of the fields, keyed by their SerializedName names, after the class
     * name.
     */
    public String toString() {
        return AppUtils.newBuilderWithString("BroadcastRecvMessageResponseBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }
}
