/*
 * Defines the protobuf reply to an upload-token request: access key, secret access key, token,
 * token type, a repeated list of host strings, a space name and a service id, with its Wire
 * adapter and builder. Class initialization creates the adapter and puts it into the response-body
 * registry under tag 2003. decode fills a Builder tag by tag, appends each tag-2 string to hosts
 * and keeps unrecognised tags or enum numbers as unknown fields. build() makes the immutable
 * message. encode and encodedSize go through tags 1 to 7 in order, with unknown fields last.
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
import java.util.List;

import okio.ByteString;

public final class GetUploadTokenResponseBody extends Message<GetUploadTokenResponseBody, GetUploadTokenResponseBody.Builder> {
    public static final ProtoAdapter<GetUploadTokenResponseBody> ADAPTER;
    public static final String DEFAULT_ACCESS_KEY = "";
    public static final String DEFAULT_SECRET_ACCESS_KEY = "";
    public static final String DEFAULT_SERVICE_ID = "";
    public static final String DEFAULT_SPACE_NAME = "";
    public static final String DEFAULT_TOKEN = "";
    public static final MediaTokenType DEFAULT_TOKEN_TYPE = MediaTokenType.VSDK;
    /**
     * Key in the response-body adapter map; the request body registers the same number in its own
     * map.
     */
    public static final int ResponseBody_EXTENSION_TAG = 2003;
    private static final long serialVersionUID = 0L;
    @SerializedName("access_key")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String access_key;
    /**
     * One entry per tag-2 field on the wire, in the order received; duplicates are kept.
     */
    @SerializedName("hosts")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 2)
    public final List<String> hosts;
    @SerializedName("token")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String token;
    @SerializedName("token_type")
    @WireField(adapter = "com.bytedance.im.core.proto.MediaTokenType#ADAPTER", tag = 4)
    public final MediaTokenType token_type;
    @SerializedName("secret_access_key")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String secret_access_key;
    @SerializedName("space_name")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String space_name;
    @SerializedName("service_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String service_id;

    public GetUploadTokenResponseBody(String access_key, List<String> hosts, String token, MediaTokenType token_type, String secret_access_key, String space_name, String service_id) {
        // Builds a message with no unknown fields; hosts still goes through the immutable copy
        // below.
        this(access_key, hosts, token, token_type, secret_access_key, space_name, service_id, ByteString.EMPTY);
    }

    static {
        // Runs once, when the class is first initialized, so decoding a response with tag 2003
        // works after any use of this class.
        ADAPTER = new GetUploadTokenResponseBodyAdapter();
        // Register this body as the response body extension for its tag
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(Integer.valueOf(ResponseBody_EXTENSION_TAG), ADAPTER);
    }

    /**
     * Puts the same key and adapter as the static block; each further call replaces the entry with
     * an identical one.
     */
    public static void registerAdapter() {
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(Integer.valueOf(ResponseBody_EXTENSION_TAG), ADAPTER);
    }

    public String toString() {
        // Gson writes every public field under its @SerializedName key, with the class name in
        // front.
        return AppUtils.newBuilderWithString("GetUploadTokenResponseBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }

    public GetUploadTokenResponseBody(String access_key, List<String> hosts, String token, MediaTokenType token_type, String secret_access_key, String space_name, String service_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.access_key = access_key;
        // Wire's immutableCopyOf rejects a null list or a null element, so the built message
        // always has a non-null hosts list.
        this.hosts = Internal.immutableCopyOf("hosts", hosts);
        this.token = token;
        this.token_type = token_type;
        this.secret_access_key = secret_access_key;
        this.space_name = space_name;
        this.service_id = service_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.accessKey = this.access_key;
        // Gives the builder a mutable copy, so adding to builder.hosts does not touch this
        // message's list.
        builder.hosts = Internal.copyOf("hosts", this.hosts);
        builder.token = this.token;
        builder.tokenType = this.token_type;
        builder.secretAccessKey = this.secret_access_key;
        builder.spaceName = this.space_name;
        builder.serviceId = this.service_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class GetUploadTokenResponseBodyAdapter extends ProtoAdapter<GetUploadTokenResponseBody> {
        public GetUploadTokenResponseBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUploadTokenResponseBody.class);
        }

        public int encodedSize(GetUploadTokenResponseBody value) {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // The repeated adapter counts a key and length for each element: hosts ["a", "bb"]
            // gives (1+1+1) + (1+1+2) = 7 bytes, and an empty list gives 0.
            int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, value.access_key) + protoAdapter.asRepeated().encodedSizeWithTag(2, value.hosts);
            // Must add up exactly what encode writes for tags 3 to 7, null fields counting 0, or a
            // length prefix that uses this size would be wrong.
            int encodedSizeWithTag2 = (protoAdapter.encodedSizeWithTag(3, value.token) + encodedSizeWithTag) + MediaTokenType.ADAPTER.encodedSizeWithTag(4, value.token_type) + protoAdapter.encodedSizeWithTag(5, value.secret_access_key) + protoAdapter.encodedSizeWithTag(6, value.space_name) + protoAdapter.encodedSizeWithTag(7, value.service_id);
            return encodedSizeWithTag2 + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUploadTokenResponseBody value) throws IOException {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            protoAdapter.encodeWithTag(writer, 1, value.access_key);
            // Writes each host as its own tag-2 field, in list order; nothing is written for an
            // empty list.
            protoAdapter.asRepeated().encodeWithTag(writer, 2, value.hosts);
            protoAdapter.encodeWithTag(writer, 3, value.token);
            MediaTokenType.ADAPTER.encodeWithTag(writer, 4, value.token_type);
            protoAdapter.encodeWithTag(writer, 5, value.secret_access_key);
            protoAdapter.encodeWithTag(writer, 6, value.space_name);
            protoAdapter.encodeWithTag(writer, 7, value.service_id);
            writer.writeBytes(value.unknownFields());
        }

        public GetUploadTokenResponseBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties endMessage to this nested message; nextTag returns -1 once its bytes
            // are used up.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.accessKey = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        // Appends rather than replaces, which needs the builder's list to start as
                        // a mutable empty list.
                        builder.hosts.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.token = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        try {
                            // If the number has no MediaTokenType constant, it is kept as a varint
                            // unknown field under tag 4, so re-encoding still writes it; tokenType
                            // stays unchanged.
                            builder.tokenType = MediaTokenType.ADAPTER.decode(reader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            FieldEncoding unknownTagFieldEncoding = FieldEncoding.VARINT;
                            builder.addUnknownField(nextTag, unknownTagFieldEncoding, (long) e.value);
                            break;
                        }
                    case 5:
                        builder.secretAccessKey = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        builder.spaceName = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        builder.serviceId = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Any unknown tag is read with the raw adapter for its peeked wire
                        // encoding and stored, so it survives a decode and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public GetUploadTokenResponseBody redact(GetUploadTokenResponseBody value) {
            // Clears only the unknown fields; every known field, the key and token strings
            // included, is copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetUploadTokenResponseBody, Builder> {
        public String accessKey;
        /**
         * Starts empty and mutable so that decode can add hosts one at a time; the other fields
         * start null.
         */
        public List<String> hosts = Internal.newMutableList();
        public String secretAccessKey;
        public String serviceId;
        public String spaceName;
        public String token;
        public MediaTokenType tokenType;

        public GetUploadTokenResponseBody build() {
            // Passes the builder's list to a constructor that makes an immutable copy, so later
            // changes to the builder do not reach the built message.
            return new GetUploadTokenResponseBody(this.accessKey, this.hosts, this.token, this.tokenType, this.secretAccessKey, this.spaceName, this.serviceId, super.buildUnknownFields());
        }
    }
}
