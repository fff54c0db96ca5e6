/*
 * Defines the update-voip request body as a Wire protobuf message with three fields: a channel id,
 * a VoipStatus and a VoipType. Callers fill an UpdateVoipRequestBodyBuilder and call build().
 * ADAPTER turns messages to and from bytes, writing tags 1 to 3 and then any unknown fields kept
 * from decoding. Loading the class puts ADAPTER into the RequestBody extension registry under tag
 * 2013.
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

/**
 * @brief 更新音视频状态请求body
 */
public final class UpdateVoipRequestBody extends Message<UpdateVoipRequestBody, UpdateVoipRequestBody.UpdateVoipRequestBodyBuilder> {
    /**
     * One shared codec, passed to Message by every constructor and registered by the static block
     * below. Static initialisers run in source order, so it is set before that block runs.
     */
    public static final ProtoAdapter<UpdateVoipRequestBody> ADAPTER = new UpdateVoipRequestBodyAdapter();

    /**
     * Key under which ADAPTER is put into the RequestBody extension registry.
     */
    public static final int RequestBody_EXTENSION_TAG = 2013;

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class applies these defaults, so a field left unset in the builder stays
     * null.
     */
    public static final String DEFAULT_CHANNEL_ID = "";

    public static final VoipStatus DEFAULT_STATUS = VoipStatus.IDLE;

    public static final VoipType DEFAULT_V_TYPE = VoipType.VOIP_TYPE_NOT_USED;

    /**
     * 频道ID
     */
    @SerializedName("channel_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String channel_id;

    /**
     * 音视频状态
     */
    @SerializedName("status")
    @WireField(
            adapter = "com.bytedance.im.core.proto.VoipStatus#ADAPTER",
            tag = 2
    )
    public final VoipStatus status;

    /**
     * 音视频类型
     */
    @SerializedName("v_type")
    @WireField(
            adapter = "com.bytedance.im.core.proto.VoipType#ADAPTER",
            tag = 3
    )
    public final VoipType v_type;

    // 类加载时注册到 RequestBody 的扩展适配器表
    static {
        // Runs once, when the class is initialised, so the entry exists as soon as any member of
        // this class is first used.
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(RequestBody_EXTENSION_TAG, ADAPTER);
    }

    /**
     * Lets callers trigger registration explicitly; calling it also initialises the class, so the
     * static block has already put the same entry.
     */
    public static void registerAdapter() {
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(RequestBody_EXTENSION_TAG, ADAPTER);
    }

    public UpdateVoipRequestBody(String channel_id, VoipStatus status, VoipType v_type) {
        this(channel_id, status, v_type, ByteString.EMPTY);
    }

    public UpdateVoipRequestBody(String channel_id, VoipStatus status, VoipType v_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channel_id = channel_id;
        this.status = status;
        this.v_type = v_type;
    }

    /**
     * Copies the three fields and the unknown fields into a fresh builder, so calling build()
     * without changes gives an equal message.
     */
    @Override
    public UpdateVoipRequestBodyBuilder newBuilder() {
        UpdateVoipRequestBodyBuilder builder = new UpdateVoipRequestBodyBuilder();
        builder.channelId = channel_id;
        builder.status = status;
        builder.vType = v_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final static class UpdateVoipRequestBodyBuilder extends Message.Builder<UpdateVoipRequestBody, UpdateVoipRequestBodyBuilder> {
        public String channelId;

        public VoipStatus status;

        public VoipType vType;

        @Override
        public UpdateVoipRequestBody build() {
            return new UpdateVoipRequestBody(channelId, status, vType, super.buildUnknownFields());
        }
    }

    public static final class UpdateVoipRequestBodyAdapter extends ProtoAdapter<UpdateVoipRequestBody> {
        public UpdateVoipRequestBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateVoipRequestBody.class);
        }

        /**
         * Must equal exactly the bytes encode writes, and a null field adds 0. For example,
         * channel_id "abc" costs one tag byte, one length byte and three data bytes, 5 in all.
         */
        @Override
        public int encodedSize(UpdateVoipRequestBody value) {
            return STRING.encodedSizeWithTag(1, value.channel_id) + VoipStatus.ADAPTER.encodedSizeWithTag(2, value.status) + VoipType.ADAPTER.encodedSizeWithTag(3, value.v_type) + value.unknownFields().size();
        }

        /**
         * Fields are written in tag order, then the raw unknown-field bytes, so fields this class
         * does not define survive a decode and re-encode.
         */
        @Override
        public void encode(ProtoWriter writer, UpdateVoipRequestBody value) throws IOException {
            STRING.encodeWithTag(writer, 1, value.channel_id);
            VoipStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
            VoipType.ADAPTER.encodeWithTag(writer, 3, value.v_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateVoipRequestBody decode(ProtoReader reader) throws IOException {
            UpdateVoipRequestBodyBuilder builder = new UpdateVoipRequestBodyBuilder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes bounded by beginMessage are used up. If a tag
            // repeats, the later value overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.channelId = STRING.decode(reader);
                        break;
                    case 2:
                        // If the number has no VoipStatus constant, say 99, status stays null and
                        // 99 is kept as a varint unknown field under tag 2, so re-encoding writes
                        // it back.
                        try {
                            builder.status = VoipStatus.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        try {
                            builder.vType = VoipType.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    // Any other tag is read raw in its own wire encoding and kept as an unknown
                    // field rather than dropped.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is marked redacted, so only the unknown fields are removed.
         */
        @Override
        public UpdateVoipRequestBody redact(UpdateVoipRequestBody value) {
            UpdateVoipRequestBodyBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    @Override
    public String toString() {
        return AppUtils.newBuilderWithString("UpdateVoipRequestBody").append(GsonHolder.gson.toJson(this).toString()).toString();
    }
}
