/*
 * Wire protobuf message for sending a broadcast message: conversation id, type and short id,
 * content text, a string map named ext, message type, ticket, client message id and a list of
 * mentioned user ids. The nested adapter encodes and decodes it, using a map adapter for ext and
 * one record per element for mentioned_users. Decoding collects values in the nested builder
 * before build turns them into the immutable message, and newBuilder goes the other way. Loading
 * the class creates the adapter and stores it in the request body extension registry under key
 * 2007, a separate map from the response registry where the send response body also uses 2007.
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
import java.util.Map;

import okio.ByteString;

public final class BroadcastSendMessageRequestBody extends Message<BroadcastSendMessageRequestBody, BroadcastSendMessageRequestBody.SendMessageRequestBuilder> {
    public static final ProtoAdapter<BroadcastSendMessageRequestBody> ADAPTER;
    public static final String DEFAULT_CLIENT_MESSAGE_ID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final Long DEFAULT_CONVERSATION_SHORT_ID;
    public static final String DEFAULT_CONVERSATION_ID = "";
    public static final Integer DEFAULT_CONVERSATION_TYPE;
    public static final Integer DEFAULT_MESSAGE_TYPE;
    public static final String DEFAULT_TICKET = "";
    public static final int RequestBody_EXTENSION_TAG = 2007;
    private static final long serialVersionUID = 0;
    @SerializedName("conversation_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String conversation_id;
    @SerializedName("conversation_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer conversation_type;
    @SerializedName("conversation_short_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long conversation_short_id;
    @SerializedName("content")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String content;
    /**
     * Map field: on the wire each entry is its own tag-5 record holding a string key and a string
     * value.
     */
    @SerializedName("ext")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final Map<String, String> ext;
    @SerializedName("message_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 6)
    public final Integer message_type;
    @SerializedName("ticket")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String ticket;
    @SerializedName("client_message_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String client_message_id;
    /**
     * Repeated int64 written unpacked, one tag-9 varint record per id.
     */
    @SerializedName("mentioned_users")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED, tag = 9)
    public final List<Long> mentioned_users;

    public static final class SendMessageRequestAdapter extends ProtoAdapter<BroadcastSendMessageRequestBody> {
        /**
         * Created once per adapter instance and shared by encodedSize, encode and decode, which
         * must agree on how each ext entry is laid out.
         */
        public final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public SendMessageRequestAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BroadcastSendMessageRequestBody.class);
        }

        /**
         * Adds the fields in a different order from encode, which does not change the total, but
         * every field encode writes must be counted here or the length written for this body will
         * be wrong. Example: ext {"a":"b"} costs 8 bytes: one key byte and one length byte for the
         * entry, then 3 bytes each for the key record and the value record inside it.
         */
        public int encodedSize(BroadcastSendMessageRequestBody broadcastSendMessageRequestBody) {
            return this.extAdapter.encodedSizeWithTag(5, broadcastSendMessageRequestBody.ext) + ProtoAdapter.STRING.encodedSizeWithTag(8, broadcastSendMessageRequestBody.client_message_id) + ProtoAdapter.INT32.encodedSizeWithTag(6, broadcastSendMessageRequestBody.message_type) + ProtoAdapter.STRING.encodedSizeWithTag(7, broadcastSendMessageRequestBody.ticket) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(9, broadcastSendMessageRequestBody.mentioned_users) + broadcastSendMessageRequestBody.unknownFields().size() + ProtoAdapter.INT64.encodedSizeWithTag(3, broadcastSendMessageRequestBody.conversation_short_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, broadcastSendMessageRequestBody.content) + ProtoAdapter.INT32.encodedSizeWithTag(2, broadcastSendMessageRequestBody.conversation_type) + ProtoAdapter.STRING.encodedSizeWithTag(1, broadcastSendMessageRequestBody.conversation_id);
        }

        public void encode(ProtoWriter protoWriter, BroadcastSendMessageRequestBody broadcastSendMessageRequestBody) throws IOException {
            // Fields are written in tag order 1 to 9; Wire's tagged writers skip a null field, so
            // an unset optional value produces no bytes.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, broadcastSendMessageRequestBody.conversation_id);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, broadcastSendMessageRequestBody.conversation_type);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, broadcastSendMessageRequestBody.conversation_short_id);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, broadcastSendMessageRequestBody.content);
            this.extAdapter.encodeWithTag(protoWriter, 5, broadcastSendMessageRequestBody.ext);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, broadcastSendMessageRequestBody.message_type);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, broadcastSendMessageRequestBody.ticket);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, broadcastSendMessageRequestBody.client_message_id);
            // Example: mentioned_users [7, 300] becomes two records, a key byte plus 1 varint byte
            // for 7 and a key byte plus 2 for 300, 5 bytes in all.
            ProtoAdapter.INT64.asRepeated().encodeWithTag(protoWriter, 9, broadcastSendMessageRequestBody.mentioned_users);
            // Unknown fields kept by decode go last, so they survive a round trip.
            protoWriter.writeBytes(broadcastSendMessageRequestBody.unknownFields());
        }

        /**
         * No field here is a nested message, so redaction only drops unknown fields; content,
         * ticket and every other declared field are kept.
         */
        public BroadcastSendMessageRequestBody redact(BroadcastSendMessageRequestBody broadcastSendMessageRequestBody) {
            SendMessageRequestBuilder newBuilder = broadcastSendMessageRequestBody.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        /**
         * Loops over tags until -1 marks the end of this message, then closes it with the
         * beginMessage token and builds. Scalar tags overwrite the builder field, so a repeated
         * tag keeps its last value, while tags 5 and 9 accumulate.
         */
        public BroadcastSendMessageRequestBody decode(ProtoReader protoReader) throws IOException {
            SendMessageRequestBuilder sendMessageRequestBuilder = new SendMessageRequestBuilder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            sendMessageRequestBuilder.conversationId = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 2:
                            sendMessageRequestBuilder.conversationType = ProtoAdapter.INT32.decode(protoReader);
                            break;
                        case 3:
                            sendMessageRequestBuilder.conversationShortId = ProtoAdapter.INT64.decode(protoReader);
                            break;
                        case 4:
                            sendMessageRequestBuilder.content = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 5:
                            // Each tag-5 record decodes to a one-entry map that is merged in; if a
                            // key appears twice, the later value wins because putAll replaces
                            // existing keys.
                            sendMessageRequestBuilder.ext.putAll(this.extAdapter.decode(protoReader));
                            break;
                        case 6:
                            sendMessageRequestBuilder.messageType = ProtoAdapter.INT32.decode(protoReader);
                            break;
                        case 7:
                            sendMessageRequestBuilder.ticket = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 8:
                            sendMessageRequestBuilder.clientMessageId = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 9:
                            // One id per record, appended in arrival order.
                            sendMessageRequestBuilder.mentionedUsers.add(ProtoAdapter.INT64.decode(protoReader));
                            break;
                        default:
                            // Tags outside 1 to 9 are read raw by their wire encoding and kept, so
                            // encode writes them back.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            sendMessageRequestBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return sendMessageRequestBuilder.build();
                }
            }
        }
    }

    /**
     * Mutable state filled by decode or newBuilder; ext and mentionedUsers start empty and mutable
     * so decode can add to them directly, and the scalar fields stay null when their tag is absent
     * rather than taking the DEFAULT_ values.
     */
    public static final class SendMessageRequestBuilder extends Message.Builder<BroadcastSendMessageRequestBody, SendMessageRequestBuilder> {
        public String clientMessageId;
        public String content;
        public String conversationId;
        public Long conversationShortId;
        public Integer conversationType;
        public Map<String, String> ext = Internal.newMutableMap();
        public List<Long> mentionedUsers = Internal.newMutableList();
        public Integer messageType;
        public String ticket;

        /**
         * Hands over the collected unknown fields together with the declared ones, in constructor
         * argument order.
         */
        public BroadcastSendMessageRequestBody build() {
            return new BroadcastSendMessageRequestBody(this.conversationId, this.conversationType, this.conversationShortId, this.content, this.ext, this.messageType, this.ticket, this.clientMessageId, this.mentionedUsers, super.buildUnknownFields());
        }
    }

    public static void registerAdapter() {
        // The int key is boxed for the map; this is the request registry, not the response
        // registry where the send response body also uses 2007.
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(RequestBody_EXTENSION_TAG, ADAPTER);
    }

    static {
        // ADAPTER is set before registerAdapter so the registry receives the adapter instead of
        // null. The block runs on first initialization of the class, and reading the constant
        // RequestBody_EXTENSION_TAG from elsewhere does not trigger it.
        SendMessageRequestAdapter sendMessageRequestAdapter = new SendMessageRequestAdapter();
        ADAPTER = sendMessageRequestAdapter;
        DEFAULT_CONVERSATION_TYPE = Integer.valueOf(0);
        DEFAULT_CONVERSATION_SHORT_ID = Long.valueOf(0);
        DEFAULT_MESSAGE_TYPE = Integer.valueOf(0);
        registerAdapter();
    }

    /**
     * Shorthand for a body with no unknown fields; arguments follow tag order 1 to 9.
     */
    public BroadcastSendMessageRequestBody(String str, Integer num, Long l, String str2, Map<String, String> map, Integer num2, String str3, String str4, List<Long> list) {
        this(str, num, l, str2, map, num2, str3, str4, list, ByteString.EMPTY);
    }

    /**
     * ext and mentioned_users go through Internal.immutableCopyOf, named after their fields; the
     * other values, null included, are stored as given.
     */
    public BroadcastSendMessageRequestBody(String str, Integer num, Long l, String str2, Map<String, String> map, Integer num2, String str3, String str4, List<Long> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.conversation_id = str;
        this.conversation_type = num;
        this.conversation_short_id = l;
        this.content = str2;
        this.ext = Internal.immutableCopyOf("ext", map);
        this.message_type = num2;
        this.ticket = str3;
        this.client_message_id = str4;
        this.mentioned_users = Internal.immutableCopyOf("mentioned_users", list);
    }

    /**
     * Moves every field and the unknown fields into a fresh builder, passing the collections
     * through Internal.copyOf so the builder can add to them; build on the result yields an equal
     * message.
     */
    public SendMessageRequestBuilder newBuilder() {
        SendMessageRequestBuilder sendMessageRequestBuilder = new SendMessageRequestBuilder();
        sendMessageRequestBuilder.conversationId = this.conversation_id;
        sendMessageRequestBuilder.conversationType = this.conversation_type;
        sendMessageRequestBuilder.conversationShortId = this.conversation_short_id;
        sendMessageRequestBuilder.content = this.content;
        sendMessageRequestBuilder.ext = Internal.copyOf("ext", this.ext);
        sendMessageRequestBuilder.messageType = this.message_type;
        sendMessageRequestBuilder.ticket = this.ticket;
        sendMessageRequestBuilder.clientMessageId = this.client_message_id;
        sendMessageRequestBuilder.mentionedUsers = Internal.copyOf("mentioned_users", this.mentioned_users);
        sendMessageRequestBuilder.addUnknownFields(unknownFields());
        return sendMessageRequestBuilder;
    }

    /**
     * Appends the Gson JSON of the fields, keyed by their SerializedName names, after the class
     * name.
     */
    public String toString() {
        return AppUtils.newBuilderWithString("BroadcastSendMessageRequestBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }
}
