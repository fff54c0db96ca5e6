/*
 * Defines the update-voip response body as a Wire protobuf message: a nested VoipInfo, a status
 * code, a mode and a repeated list of callee ids. Messages come from UpdateVoipResponseBodyBuilder
 * or from ADAPTER's decode, which reads tags 1 to 4 and keeps any other tag as an unknown field.
 * On encode, those unknown fields are written back after the known ones. Loading the class puts
 * ADAPTER into the ResponseBody adapter registry under tag 2013, the same number the request body
 * uses in its own registry.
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

/**
 * @brief 更新音视频状态响应body
 */
public final class UpdateVoipResponseBody extends Message<UpdateVoipResponseBody, UpdateVoipResponseBody.UpdateVoipResponseBodyBuilder> {
    /**
     * Created before the static block below runs, since static initialisers run in source order
     * and the block registers this instance.
     */
    public static final ProtoAdapter<UpdateVoipResponseBody> ADAPTER = new UpdateVoipResponseBodyAdapter();

    public static final int ResponseBody_EXTENSION_TAG = 2013;

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class applies these defaults, so unset enum fields stay null.
     */
    public static final VoipStatusCode DEFAULT_STATUS_CODE = VoipStatusCode.SUCCESS;

    public static final VoipMode DEFAULT_VOIP_MODE = VoipMode.VOIP_MODE_DOUBLE;

    /**
     * 音视频信息
     */
    @SerializedName("info")
    @WireField(
            adapter = "com.bytedance.im.core.proto.VoipInfo#ADAPTER",
            tag = 1
    )
    public final VoipInfo info;

    /**
     * 状态码
     */
    @SerializedName("status_code")
    @WireField(
            adapter = "com.bytedance.im.core.proto.VoipStatusCode#ADAPTER",
            tag = 2
    )
    public final VoipStatusCode status_code;

    /**
     * 音视频模式
     */
    @SerializedName("voip_mode")
    @WireField(
            adapter = "com.bytedance.im.core.proto.VoipMode#ADAPTER",
            tag = 3
    )
    public final VoipMode voip_mode;

    /**
     * 被叫人列表
     */
    @SerializedName("callees")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED,
            tag = 4
    )
    public final List<Long> callees;

    // 类加载时注册到 ResponseBody 的扩展适配器表
    static {
        // Runs once at class initialisation, so the registry holds ADAPTER as soon as any member
        // of this class is first used.
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(ResponseBody_EXTENSION_TAG, ADAPTER);
    }

    /**
     * Explicit registration hook; calling it initialises the class first, so it puts the same
     * entry the static block already put.
     */
    public static void registerAdapter() {
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(ResponseBody_EXTENSION_TAG, ADAPTER);
    }

    public UpdateVoipResponseBody(VoipInfo info, VoipStatusCode status_code, VoipMode voip_mode, List<Long> callees) {
        this(info, status_code, voip_mode, callees, ByteString.EMPTY);
    }

    public UpdateVoipResponseBody(VoipInfo info, VoipStatusCode status_code, VoipMode voip_mode, List<Long> callees, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.info = info;
        this.status_code = status_code;
        this.voip_mode = voip_mode;
        // The message keeps an immutable copy, so later changes to the caller's or the builder's
        // list do not reach it.
        this.callees = Internal.immutableCopyOf("callees", callees);
    }

    @Override
    public UpdateVoipResponseBodyBuilder newBuilder() {
        UpdateVoipResponseBodyBuilder builder = new UpdateVoipResponseBodyBuilder();
        builder.info = this.info;
        builder.statusCode = status_code;
        builder.voipMode = voip_mode;
        // The builder gets its own mutable copy, so adding callees to it leaves this message
        // unchanged.
        builder.callees = Internal.copyOf("callees", callees);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final static class UpdateVoipResponseBodyBuilder extends Message.Builder<UpdateVoipResponseBody, UpdateVoipResponseBodyBuilder> {
        public VoipInfo info;

        public VoipStatusCode statusCode;

        public VoipMode voipMode;

        public List<Long> callees;

        /**
         * Starts with an empty mutable list, so decode can append callees directly.
         */
        public UpdateVoipResponseBodyBuilder() {
            callees = Internal.newMutableList();
        }

        @Override
        public UpdateVoipResponseBody build() {
            return new UpdateVoipResponseBody(info, statusCode, voipMode, callees, super.buildUnknownFields());
        }
    }

    public static final class UpdateVoipResponseBodyAdapter extends ProtoAdapter<UpdateVoipResponseBody> {
        public UpdateVoipResponseBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateVoipResponseBody.class);
        }

        @Override
        public int encodedSize(UpdateVoipResponseBody value) {
            // An empty list adds 0. asRepeated gives each callee its own tag byte plus a varint,
            // so callees [5, 300] add (1+1)+(1+2) = 5 bytes. This must match what encode writes.
            return VoipInfo.ADAPTER.encodedSizeWithTag(1, value.info) + VoipStatusCode.ADAPTER.encodedSizeWithTag(2, value.status_code) + VoipMode.ADAPTER.encodedSizeWithTag(3, value.voip_mode) + INT64.asRepeated().encodedSizeWithTag(4, value.callees) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateVoipResponseBody value) throws IOException {
            VoipInfo.ADAPTER.encodeWithTag(writer, 1, value.info);
            VoipStatusCode.ADAPTER.encodeWithTag(writer, 2, value.status_code);
            VoipMode.ADAPTER.encodeWithTag(writer, 3, value.voip_mode);
            // Fields are written in the same order that encodedSize counts them, and the unknown
            // bytes go last.
            INT64.asRepeated().encodeWithTag(writer, 4, value.callees);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateVoipResponseBody decode(ProtoReader reader) throws IOException {
            UpdateVoipResponseBodyBuilder builder = new UpdateVoipResponseBodyBuilder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // The nested message is read by VoipInfo's own adapter. A second tag 1
                        // replaces the first value rather than merging with it.
                        builder.info = VoipInfo.ADAPTER.decode(reader);
                        break;
                    case 2:
                        try {
                            // A number with no VoipStatusCode constant leaves statusCode null and
                            // is kept as a varint unknown field under tag 2, so re-encoding writes
                            // it back.
                            builder.statusCode = VoipStatusCode.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        try {
                            builder.voipMode = VoipMode.ADAPTER.decode(reader);
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        // Each tag-4 entry appends one id, so list order follows the order in the
                        // bytes.
                        builder.callees.add(INT64.decode(reader));
                        break;
                    default:
                        // Any tag outside 1 to 4 is read raw in its wire encoding and kept, not
                        // dropped.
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
         * Redacts the nested VoipInfo through its own adapter and drops unknown fields. The enum
         * fields and callees are kept as they are.
         */
        @Override
        public UpdateVoipResponseBody redact(UpdateVoipResponseBody value) {
            UpdateVoipResponseBodyBuilder builder = value.newBuilder();
            if (builder.info != null) {
                builder.info = VoipInfo.ADAPTER.redact(builder.info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }


    @Override
    public String toString() {
        return AppUtils.newBuilderWithString("UpdateVoipResponseBody").append(GsonHolder.gson.toJson(this).toString()).toString();
    }
}
