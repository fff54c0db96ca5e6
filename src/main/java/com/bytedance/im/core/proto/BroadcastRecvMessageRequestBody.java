/*
 * Holds an immutable protobuf request body with seven optional fields for a conversation, paging
 * cursor, limit, direction and pull type, mapped to Wire for binary and to Gson for JSON. Loading
 * the class stores its adapter in RequestBody's extension registry under tag 2008. The adapter's
 * decode fills a builder and calls build to make the message, and newBuilder copies a message back
 * into a builder. Tags the decoder does not know are kept as unknown fields and written out again
 * on encode.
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

public final class BroadcastRecvMessageRequestBody extends Message<BroadcastRecvMessageRequestBody, BroadcastRecvMessageRequestBody.BroadcastRecvMessageRequestBodyBuilder> {
    public static final ProtoAdapter<BroadcastRecvMessageRequestBody> ADAPTER = new BroadcastRecvMessageRequestBodyAdapter();
    /**
     * The constructors, builder and decoder never apply these defaults, so a field that is never
     * set stays null.
     */
    public static final Integer DEFAULT_CONVERSATION_TYPE = 0;
    public static final String DEFAULT_CONVERSATION_ID = "";
    public static final Long DEFAULT_CONVERSATION_SHORT_ID = 0L;
    public static final Long DEFAULT_CURSOR = 0L;
    public static final Long DEFAULT_LIMIT = 0L;
    public static final Boolean DEFAULT_REVERSE = false;
    public static final Integer DEFAULT_PULL_TYPE = 0;
    /**
     * Key in RequestBody.ExtensionAdapterRegistry.extensionAdapters. Another body registered under the same
     * key would replace this adapter.
     */
    public static final int RequestBody_EXTENSION_TAG = 2008;
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared out of tag order; encode, decode and encodedSize name each tag
     * explicitly, so the order of these declarations does not affect the wire format.
     */
    @SerializedName("pull_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 7)
    public final Integer pull_type;
    @SerializedName("conversation_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer conversation_type;
    @SerializedName("conversation_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String conversation_id;
    @SerializedName("conversation_short_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long conversation_short_id;
    @SerializedName("cursor")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long cursor;
    @SerializedName("limit")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long limit;
    @SerializedName("reverse")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean reverse;

    static {
        // Runs once when the class is first initialized, so the registry lookup for tag 2008 finds
        // this adapter only after something has loaded this class.
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put((int) RequestBody_EXTENSION_TAG, ADAPTER);
    }

    /**
     * Uses no unknown fields, so encoding writes only the seven known fields.
     */
    public BroadcastRecvMessageRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long cursor, Long limit, Boolean reverse, Integer pull_type) {
        this(conversation_id, conversation_type, conversation_short_id, cursor, limit, reverse, pull_type, ByteString.EMPTY);
    }

    /**
     * Calling this first triggers the static block, then puts the same adapter under the same key
     * again, so repeated calls leave the registry unchanged.
     */
    public static void registerAdapter() {
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put((int) RequestBody_EXTENSION_TAG, ADAPTER);
    }

    @Override
    public String toString() {
        // Prefixes the class name to the Gson JSON, whose keys are the snake_case names from
        // @SerializedName.
        return AppUtils.newBuilderWithString("BroadcastRecvMessageRequestBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }

    public BroadcastRecvMessageRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long cursor, Long limit, Boolean reverse, Integer pull_type, ByteString unknownFields) {
        // The unknown fields handed to Message are what encode appends after the known fields.
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.cursor = cursor;
        this.limit = limit;
        this.reverse = reverse;
        this.pull_type = pull_type;
    }

    @Override
    public BroadcastRecvMessageRequestBodyBuilder newBuilder() {
        // Copies all seven fields and the unknown fields, so building an unchanged builder gives a
        // message with the same content; redact depends on this copy.
        BroadcastRecvMessageRequestBodyBuilder builder = new BroadcastRecvMessageRequestBodyBuilder();
        builder.conversationId = this.conversation_id;
        builder.conversationType = this.conversation_type;
        builder.conversationShortId = this.conversation_short_id;
        builder.cursor = this.cursor;
        builder.limit = this.limit;
        builder.reverse = this.reverse;
        builder.pullType = this.pull_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class BroadcastRecvMessageRequestBodyAdapter extends ProtoAdapter<BroadcastRecvMessageRequestBody> {
        public BroadcastRecvMessageRequestBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BroadcastRecvMessageRequestBody.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public BroadcastRecvMessageRequestBody decode(ProtoReader reader) throws IOException {
            BroadcastRecvMessageRequestBodyBuilder builder = new BroadcastRecvMessageRequestBodyBuilder();
            // The token from beginMessage must be passed to endMessage once the loop ends.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message, which ends the loop and builds
                // the result.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Each case assigns rather than merges, so if a tag appears twice the
                            // later value wins.
                            builder.conversationId = ProtoAdapter.STRING.decode(reader);
                            break;
                        case 2:
                            builder.conversationType = ProtoAdapter.INT32.decode(reader);
                            break;
                        case 3:
                            builder.conversationShortId = ProtoAdapter.INT64.decode(reader);
                            break;
                        case 4:
                            builder.cursor = ProtoAdapter.INT64.decode(reader);
                            break;
                        case 5:
                            builder.limit = ProtoAdapter.INT64.decode(reader);
                            break;
                        case 6:
                            builder.reverse = ProtoAdapter.BOOL.decode(reader);
                            break;
                        case 7:
                            builder.pullType = ProtoAdapter.INT32.decode(reader);
                            break;
                        default:
                            // An unknown tag is read raw in its own wire encoding and kept; for
                            // example, a varint under tag 9 is stored and then written back at the
                            // end by encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, BroadcastRecvMessageRequestBody value) throws IOException {
            // Wire's encodeWithTag writes nothing for a null value, so unset fields take no bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cursor);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.limit);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.reverse);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.pull_type);
            // Unknown fields are written as raw bytes after all known tags, whatever their
            // original position was.
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(BroadcastRecvMessageRequestBody value) {
            // Must equal the byte count that encode writes, with the same tags and the unknown
            // bytes; for example, conversation_id "ab" costs 1 tag byte, 1 length byte and 2 data
            // bytes, which is 4, and each null field adds 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.cursor) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.limit) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.reverse) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.pull_type) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public BroadcastRecvMessageRequestBody redact(BroadcastRecvMessageRequestBody value) {
            // No field here is marked redacted, so the seven known fields are kept and only the
            // unknown fields are removed.
            BroadcastRecvMessageRequestBodyBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area used by decode and newBuilder; its camelCase fields feed the snake_case
     * fields of the message.
     */
    public static final class BroadcastRecvMessageRequestBodyBuilder extends Message.Builder<BroadcastRecvMessageRequestBody, BroadcastRecvMessageRequestBodyBuilder> {
        public Integer pullType;
        public Integer conversationType;
        public String conversationId;
        public Long conversationShortId;
        public Long cursor;
        public Long limit;
        public Boolean reverse;

        @Override // com.squareup.wire.Message.Builder
        public BroadcastRecvMessageRequestBody build() {
            // Does no required-field check, so any field may be null; buildUnknownFields gathers
            // what addUnknownField and addUnknownFields stored.
            return new BroadcastRecvMessageRequestBody(this.conversationId, this.conversationType, this.conversationShortId, this.cursor, this.limit, this.reverse, this.pullType, buildUnknownFields());
        }
    }
}
