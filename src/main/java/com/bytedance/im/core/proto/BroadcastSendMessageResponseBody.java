/*
 * Wire protobuf message for the reply to a broadcast send: server message id, extra info, a status
 * code, the client message id, a check code, a check message and filtered content. The nested
 * adapter encodes the seven scalar fields in tag order and decodes them into the nested builder,
 * keeping unknown tags so a round trip preserves them. newBuilder and build copy values between
 * the immutable message and that builder. Loading the class creates the adapter and stores it in
 * the response body registry under key 2007, alongside the received-messages body stored there
 * under 2008.
 */
package com.bytedance.im.core.proto;


import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import app.im.sdk.core.client.json.GsonHolder;
import app.support.utils.AppUtils;

import java.io.IOException;

import okio.ByteString;

public final class BroadcastSendMessageResponseBody extends Message<BroadcastSendMessageResponseBody, BroadcastSendMessageResponseBody.SendMessageResponseBuilder> {
    public static final ProtoAdapter<BroadcastSendMessageResponseBody> ADAPTER;
    public static final Long DEFAULT_CHECK_CODE;
    public static final String DEFAULT_CHECK_MESSAGE = "";
    public static final String DEFAULT_CLIENT_MESSAGE_ID = "";
    public static final String DEFAULT_EXTRA_INFO = "";
    public static final String DEFAULT_FILTERED_CONTENT = "";
    public static final Long DEFAULT_SERVER_MESSAGE_ID;
    public static final Integer DEFAULT_STATUS;
    public static final int ResponseBody_EXTENSION_TAG = 2007;
    private static final long serialVersionUID = 0;
    /**
     * Int64 values travel as varints: a negative id takes 10 bytes, a small positive one as little
     * as 1.
     */
    @SerializedName("server_message_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long server_message_id;
    @SerializedName("extra_info")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String extra_info;
    @SerializedName("status")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer status;
    @SerializedName("client_message_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String client_message_id;
    @SerializedName("check_code")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long check_code;
    @SerializedName("check_message")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String check_message;
    @SerializedName("filtered_content")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String filtered_content;

    /**
     * Declared LENGTH_DELIMITED, the wire type of an embedded protobuf message.
     */
    public static final class SendMessageResponseAdapter extends ProtoAdapter<BroadcastSendMessageResponseBody> {
        public SendMessageResponseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BroadcastSendMessageResponseBody.class);
        }

        /**
         * Sums the fields from tag 7 down to tag 1 plus the unknown bytes; the order does not
         * change the total, but each field encode writes must be counted. Example: status 3 costs
         * 2 bytes (a key byte for tag 3 and one varint byte) and server_message_id 300 costs 3
         * (one key byte, two varint bytes).
         */
        public int encodedSize(BroadcastSendMessageResponseBody broadcastSendMessageResponseBody) {
            return ProtoAdapter.STRING.encodedSizeWithTag(7, broadcastSendMessageResponseBody.filtered_content) + ProtoAdapter.STRING.encodedSizeWithTag(6, broadcastSendMessageResponseBody.check_message) + ProtoAdapter.INT64.encodedSizeWithTag(5, broadcastSendMessageResponseBody.check_code) + ProtoAdapter.STRING.encodedSizeWithTag(4, broadcastSendMessageResponseBody.client_message_id) + ProtoAdapter.INT32.encodedSizeWithTag(3, broadcastSendMessageResponseBody.status) + ProtoAdapter.STRING.encodedSizeWithTag(2, broadcastSendMessageResponseBody.extra_info) + ProtoAdapter.INT64.encodedSizeWithTag(1, broadcastSendMessageResponseBody.server_message_id) + broadcastSendMessageResponseBody.unknownFields().size();
        }

        /**
         * Fields are written in tag order 1 to 7; Wire's tagged writers skip a null field, so an
         * unset value produces no bytes.
         */
        public void encode(ProtoWriter protoWriter, BroadcastSendMessageResponseBody broadcastSendMessageResponseBody) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, broadcastSendMessageResponseBody.server_message_id);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, broadcastSendMessageResponseBody.extra_info);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, broadcastSendMessageResponseBody.status);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, broadcastSendMessageResponseBody.client_message_id);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, broadcastSendMessageResponseBody.check_code);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, broadcastSendMessageResponseBody.check_message);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, broadcastSendMessageResponseBody.filtered_content);
            // Unknown fields kept by decode go last, so they survive a round trip.
            protoWriter.writeBytes(broadcastSendMessageResponseBody.unknownFields());
        }

        /**
         * No field here is a nested message, so redaction only drops unknown fields;
         * check_message, filtered_content and the other declared fields are kept.
         */
        public BroadcastSendMessageResponseBody redact(BroadcastSendMessageResponseBody broadcastSendMessageResponseBody) {
            SendMessageResponseBuilder newBuilder = broadcastSendMessageResponseBody.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        /**
         * Loops over tags until -1 marks the end of this message, then closes it with the
         * beginMessage token and builds. Each known tag overwrites its builder field, so if a tag
         * repeats, its last value wins.
         */
        public BroadcastSendMessageResponseBody decode(ProtoReader protoReader) throws IOException {
            SendMessageResponseBuilder sendMessageResponseBuilder = new SendMessageResponseBuilder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            sendMessageResponseBuilder.serverMessageId = ProtoAdapter.INT64.decode(protoReader);
                            break;
                        case 2:
                            sendMessageResponseBuilder.extraInfo = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 3:
                            sendMessageResponseBuilder.status = ProtoAdapter.INT32.decode(protoReader);
                            break;
                        case 4:
                            sendMessageResponseBuilder.clientMessageId = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 5:
                            sendMessageResponseBuilder.checkCode = ProtoAdapter.INT64.decode(protoReader);
                            break;
                        case 6:
                            sendMessageResponseBuilder.checkMessage = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 7:
                            sendMessageResponseBuilder.filteredContent = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        default:
                            // Tags outside 1 to 7 are read raw by their wire encoding and kept, so
                            // encode writes them back.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            sendMessageResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return sendMessageResponseBuilder.build();
                }
            }
        }
    }

    /**
     * All fields start null, so a reply missing a tag yields a null field in the built message
     * rather than the DEFAULT_ value.
     */
    public static final class SendMessageResponseBuilder extends Message.Builder<BroadcastSendMessageResponseBody, SendMessageResponseBuilder> {
        public Long checkCode;
        public String checkMessage;
        public String clientMessageId;
        public String extraInfo;
        public String filteredContent;
        public Long serverMessageId;
        public Integer status;

        /**
         * Hands over the collected unknown fields together with the declared ones, in constructor
         * argument order.
         */
        public BroadcastSendMessageResponseBody build() {
            return new BroadcastSendMessageResponseBody(this.serverMessageId, this.extraInfo, this.status, this.clientMessageId, this.checkCode, this.checkMessage, this.filteredContent, super.buildUnknownFields());
        }
    }

    /**
     * Same number as the send request's key but a different map; a put here replaces any entry
     * already stored under 2007 in the response registry.
     */
    public static void registerAdapter() {
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(Integer.valueOf(ResponseBody_EXTENSION_TAG), ADAPTER);
    }

    static {
        // ADAPTER is set before registerAdapter so the registry receives the adapter instead of
        // null. The block runs on first initialization of the class, and reading the constant
        // ResponseBody_EXTENSION_TAG from elsewhere does not trigger it.
        SendMessageResponseAdapter sendMessageResponseAdapter = new SendMessageResponseAdapter();
        ADAPTER = sendMessageResponseAdapter;
        // These zero defaults are only held as constants; decode and build here never substitute
        // them for missing fields.
        DEFAULT_SERVER_MESSAGE_ID = Long.valueOf(0);
        DEFAULT_STATUS = Integer.valueOf(0);
        DEFAULT_CHECK_CODE = Long.valueOf(0);
        registerAdapter();
    }

    /**
     * Shorthand for a body with no unknown fields; arguments follow tag order 1 to 7.
     */
    public BroadcastSendMessageResponseBody(Long l, String str, Integer num, String str2, Long l2, String str3, String str4) {
        this(l, str, num, str2, l2, str3, str4, ByteString.EMPTY);
    }

    /**
     * Passing ADAPTER to Message ties this instance's serialization to the adapter above; every
     * field is stored as given, null included.
     */
    public BroadcastSendMessageResponseBody(Long l, String str, Integer num, String str2, Long l2, String str3, String str4, ByteString byteString) {
        super(ADAPTER, byteString);
        this.server_message_id = l;
        this.extra_info = str;
        this.status = num;
        this.client_message_id = str2;
        this.check_code = l2;
        this.check_message = str3;
        this.filtered_content = str4;
    }

    /**
     * Moves every field and the unknown fields into a fresh builder, so build on the result yields
     * an equal message.
     */
    public SendMessageResponseBuilder newBuilder() {
        SendMessageResponseBuilder sendMessageResponseBuilder = new SendMessageResponseBuilder();
        sendMessageResponseBuilder.serverMessageId = this.server_message_id;
        sendMessageResponseBuilder.extraInfo = this.extra_info;
        sendMessageResponseBuilder.status = this.status;
        sendMessageResponseBuilder.clientMessageId = this.client_message_id;
        sendMessageResponseBuilder.checkCode = this.check_code;
        sendMessageResponseBuilder.checkMessage = this.check_message;
        sendMessageResponseBuilder.filteredContent = this.filtered_content;
        sendMessageResponseBuilder.addUnknownFields(unknownFields());
        return sendMessageResponseBuilder;
    }

    /**
     * Appends the Gson JSON of the fields, keyed by their SerializedName names, after the class
     * name.
     */
    public String toString() {
        return AppUtils.newBuilderWithString("BroadcastSendMessageResponseBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }
}
