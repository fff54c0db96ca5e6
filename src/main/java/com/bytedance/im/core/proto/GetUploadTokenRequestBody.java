/*
 * Defines the protobuf message that requests an upload token, with a version string and a
 * MediaTokenType, plus its Wire adapter and builder. Loading the class creates the adapter and
 * puts it into the request-body extension registry under tag 2003, so a RequestBody decoder can
 * find it there. decode reads tags into a Builder and keeps unrecognised tags and unmapped enum
 * numbers as unknown fields. build() then makes the immutable message, which encode writes back
 * with the unknown fields last.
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

import app.im.sdk.core.client.json.GsonHolder;

import java.io.IOException;

import okio.ByteString;

public final class GetUploadTokenRequestBody extends Message<GetUploadTokenRequestBody, GetUploadTokenRequestBody.Builder> {
    public static final ProtoAdapter<GetUploadTokenRequestBody> ADAPTER;
    public static final String DEFAULT_VSDK_VERSION = "";
    public static final MediaTokenType DEFAULT_TOKEN_TYPE = MediaTokenType.VSDK;
    /**
     * Key in the request-body extension map; the response body uses the same number, but in its
     * own registry.
     */
    public static final int RequestBody_EXTENSION_TAG = 2003;
    private static final long serialVersionUID = 0L;
    @SerializedName("vsdk_version")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String vsdk_version;
    @SerializedName("token_type")
    @WireField(adapter = "com.bytedance.im.core.proto.MediaTokenType#ADAPTER", tag = 2)
    public final MediaTokenType token_type;

    public GetUploadTokenRequestBody(String vsdk_version, MediaTokenType token_type) {
        // Builds a message with no unknown fields; ByteString.EMPTY adds zero bytes in
        // encodedSize.
        this(vsdk_version, token_type, ByteString.EMPTY);
    }

    static {
        ADAPTER = new GetUploadTokenRequestBodyAdapter();
        // Register this body as the request body extension for its tag
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(Integer.valueOf(RequestBody_EXTENSION_TAG), ADAPTER);
    }

    /**
     * Puts the same key and adapter as the static block, so each extra call just replaces the
     * entry with an identical one.
     */
    public static void registerAdapter() {
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(Integer.valueOf(RequestBody_EXTENSION_TAG), ADAPTER);
    }

    public String toString() {
        // Gson writes the public fields under their @SerializedName keys, and the class name is
        // put in front.
        return AppUtils.newBuilderWithString("GetUploadTokenRequestBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }

    public GetUploadTokenRequestBody(String vsdk_version, MediaTokenType token_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vsdk_version = vsdk_version;
        this.token_type = token_type;
    }

    public Builder newBuilder() {
        // Copies both fields and the unknown fields, so build() on an unchanged builder gives an
        // equal message.
        Builder builder = new Builder();
        builder.vsdkVersion = this.vsdk_version;
        builder.tokenType = this.token_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class GetUploadTokenRequestBodyAdapter extends ProtoAdapter<GetUploadTokenRequestBody> {
        public GetUploadTokenRequestBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUploadTokenRequestBody.class);
        }

        public int encodedSize(GetUploadTokenRequestBody value) {
            // Must count exactly the bytes encode writes, because an enclosing message uses it as
            // the length prefix. Wire gives 0 for a null field; vsdk_version "1.0" costs 1 key
            // byte + 1 length byte + 3 = 5.
            return (ProtoAdapter.STRING.encodedSizeWithTag(1, value.vsdk_version) + MediaTokenType.ADAPTER.encodedSizeWithTag(2, value.token_type)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUploadTokenRequestBody value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vsdk_version);
            MediaTokenType.ADAPTER.encodeWithTag(writer, 2, value.token_type);
            writer.writeBytes(value.unknownFields());
        }

        public GetUploadTokenRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go to endMessage, which checks that the whole
            // length-delimited body was read; nextTag returns -1 at its end.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.vsdkVersion = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        // A number with no MediaTokenType constant is stored as a varint unknown
                        // field under tag 2 instead of failing the decode, so it is still encoded
                        // again; tokenType keeps its earlier value, null if never set.
                        try {
                            builder.tokenType = MediaTokenType.ADAPTER.decode(reader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            FieldEncoding unknownTagFieldEncoding = FieldEncoding.VARINT;
                            builder.addUnknownField(nextTag, unknownTagFieldEncoding, (long) e.value);
                            break;
                        }
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept, so a decode and re-encode does not drop it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public GetUploadTokenRequestBody redact(GetUploadTokenRequestBody value) {
            // Only unknown fields are cleared; vsdk_version and token_type are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Both fields start null and build() passes them on unchanged, so a built message may have
     * either field null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetUploadTokenRequestBody, Builder> {
        public MediaTokenType tokenType;
        public String vsdkVersion;

        public GetUploadTokenRequestBody build() {
            return new GetUploadTokenRequestBody(this.vsdkVersion, this.tokenType, super.buildUnknownFields());
        }
    }
}
