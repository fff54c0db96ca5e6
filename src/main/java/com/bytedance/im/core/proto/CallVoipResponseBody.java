/*
 * Holds the reply to a VoIP call request as an immutable Wire protobuf message with eight fields:
 * call info, the callee id list, a status, extra info, a check code and message, a referenced
 * channel id and a call mode. The nested adapter decodes bytes by filling a builder tag by tag and
 * then building it. It encodes with encodedSize and encode, which walk tags 1 to 8 in the same
 * order and then append any unrecognised fields. The builder is the mutable side: newBuilder
 * copies a message into one, and build freezes it back. Loading the class stores the adapter under
 * tag 2012 in the ResponseBody adapter registry.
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

import app.support.utils.AppUtils;

import app.im.sdk.core.client.json.GsonHolder;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class CallVoipResponseBody extends Message<CallVoipResponseBody, CallVoipResponseBody.CallVoipResponseBodyBuilder> {
    /**
     * Must be created before the static block below stores it in the registry; Java runs static
     * initialisers in textual order, so this field's position ensures that.
     */
    public static final ProtoAdapter<CallVoipResponseBody> ADAPTER = new CallVoipResponseBodyAdapter();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_STATUS = 0;

    public static final Long DEFAULT_CHECK_CODE = 0L;

    public static final String DEFAULT_CHECK_MESSAGE = "";

    public static final String DEFAULT_REF_CHANNEL_ID = "";

    public static final String DEFAULT_EXTRA_INFO = "";

    public static final VoipMode DEFAULT_VOIP_MODE = VoipMode.VOIP_MODE_DOUBLE;

    /**
     * Key for ADAPTER in ResponseBody.ResponseBodyAdapterRegistry.adapters, used by both the
     * static block and registerAdapter.
     */
    public static final int ResponseBody_EXTENSION_TAG = 2012;

    static {
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(ResponseBody_EXTENSION_TAG, ADAPTER);
    }

    @WireField(
            tag = 1,
            adapter = "com.bytedance.im.core.proto.VoipInfo#ADAPTER"
    )
    @SerializedName("info")
    public final VoipInfo info;

    /**
     * Repeated field: encode writes each id under its own tag 2, and decode appends one id per
     * occurrence, so the order on the wire is kept.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    @SerializedName("callee_ids")
    public final List<Long> callee_ids;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @SerializedName("status")
    public final Integer status;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("extra_info")
    public final String extra_info;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @SerializedName("check_code")
    public final Long check_code;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("check_message")
    public final String check_message;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @SerializedName("ref_channel_id")
    public final String ref_channel_id;

    @WireField(
            tag = 8,
            adapter = "com.bytedance.im.core.proto.VoipMode#ADAPTER"
    )
    @SerializedName("voip_mode")
    public final VoipMode voip_mode;

    /**
     * Variant with no unknown fields, for building a message from scratch.
     */
    public CallVoipResponseBody(VoipInfo info, List<Long> callee_ids, Integer status, String extra_info, Long check_code, String check_message, String ref_channel_id, VoipMode voip_mode) {
        this(info, callee_ids, status, extra_info, check_code, check_message, ref_channel_id, voip_mode, ByteString.EMPTY);
    }

    public CallVoipResponseBody(VoipInfo info, List<Long> callee_ids, Integer status, String extra_info, Long check_code, String check_message, String ref_channel_id, VoipMode voip_mode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.info = info;
        // Keeps an immutable copy, so later changes to the caller's or the builder's list do not
        // reach this message.
        this.callee_ids = Internal.immutableCopyOf("callee_ids", callee_ids);
        this.status = status;
        this.extra_info = extra_info;
        this.check_code = check_code;
        this.check_message = check_message;
        this.ref_channel_id = ref_channel_id;
        this.voip_mode = voip_mode;
    }

    /**
     * Performs the same put as the static block, for callers that need the entry present without
     * relying on when this class is first loaded.
     */
    public static void registerAdapter() {
        ResponseBody.ResponseBodyAdapterRegistry.adapters.put(ResponseBody_EXTENSION_TAG, ADAPTER);
    }

    @Override
    public CallVoipResponseBodyBuilder newBuilder() {
        CallVoipResponseBodyBuilder builder = new CallVoipResponseBodyBuilder();
        builder.info = info;
        // Gives the builder a mutable copy, so it can add or remove ids without touching this
        // immutable message.
        builder.callee_ids = Internal.copyOf("callee_ids", callee_ids);
        builder.status = status;
        builder.extra_info = extra_info;
        builder.check_code = check_code;
        builder.check_message = check_message;
        builder.ref_channel_id = ref_channel_id;
        builder.voip_mode = voip_mode;
        // Unknown fields are carried over, so a rebuilt message re-encodes the bytes this one was
        // decoded with.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Appends the Gson JSON of this message, keyed by the @SerializedName names, after the
        // class name.
        return AppUtils.newBuilderWithString("CallVoipResponseBody").append(GsonHolder.gson.toJson(this).toString()).toString();
    }

    public static final class CallVoipResponseBodyBuilder extends Message.Builder<CallVoipResponseBody, CallVoipResponseBodyBuilder> {
        public VoipInfo info;

        public List<Long> callee_ids;

        public Integer status;

        public String extra_info;

        public Long check_code;

        public String check_message;

        public String ref_channel_id;

        public VoipMode voip_mode;

        public CallVoipResponseBodyBuilder() {
            // Starts with an empty list so decode can append ids without a null check.
            callee_ids = Internal.newMutableList();
        }

        @Override
        public CallVoipResponseBody build() {
            return new CallVoipResponseBody(info, callee_ids, status, extra_info, check_code, check_message, ref_channel_id, voip_mode, super.buildUnknownFields());
        }
    }

    public static final class CallVoipResponseBodyAdapter extends ProtoAdapter<CallVoipResponseBody> {
        public CallVoipResponseBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CallVoipResponseBody.class);
        }

        @Override
        public int encodedSize(CallVoipResponseBody value) {
            // Must agree byte for byte with encode; null fields add nothing. Example:
            // ref_channel_id "ab" costs 1 key byte, 1 length byte and 2 data bytes, 4 in all, and
            // callee_ids [1, 300] cost 2 key bytes plus 1 and 2 varint bytes, 5 in all.
            return VoipInfo.ADAPTER.encodedSizeWithTag(1, value.info)
            + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.callee_ids)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.status)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.extra_info)
            + ProtoAdapter.INT64.encodedSizeWithTag(5, value.check_code)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.check_message)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.ref_channel_id)
            + VoipMode.ADAPTER.encodedSizeWithTag(8, value.voip_mode)
            + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CallVoipResponseBody value) throws IOException {
            // Fields go out in tag order 1 to 8, then the unknown fields kept at decode, written
            // back as raw bytes.
            VoipInfo.ADAPTER.encodeWithTag(writer, 1, value.info);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.callee_ids);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extra_info);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.check_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.check_message);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ref_channel_id);
            VoipMode.ADAPTER.encodeWithTag(writer, 8, value.voip_mode);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CallVoipResponseBody decode(ProtoReader reader) throws IOException {
            CallVoipResponseBodyBuilder builder = new CallVoipResponseBodyBuilder();
            // The token marks this nested message's bounds: nextTag returns -1 once they are
            // reached, and endMessage must receive the same token after the loop.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.info = VoipInfo.ADAPTER.decode(reader); break;
                    case 2: builder.callee_ids.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.status = ProtoAdapter.INT32.decode(reader); break;
                    case 4: builder.extra_info = ProtoAdapter.STRING.decode(reader); break;
                    case 5: builder.check_code = ProtoAdapter.INT64.decode(reader); break;
                    case 6: builder.check_message = ProtoAdapter.STRING.decode(reader); break;
                    case 7: builder.ref_channel_id = ProtoAdapter.STRING.decode(reader); break;
                    // A mode number that VoipMode cannot map is kept as an unknown varint field,
                    // so voip_mode keeps its previous value and re-encoding still writes the
                    // number.
                    case 8: try {
                        builder.voip_mode = VoipMode.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    } break;
                    // Any other tag is read with a raw adapter chosen by its wire encoding and
                    // kept, so fields this class does not know survive a decode-encode round trip.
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
        public CallVoipResponseBody redact(CallVoipResponseBody value) {
            // Only info is redacted, through its own adapter; the other fields are copied
            // unchanged and the unknown fields are dropped.
            CallVoipResponseBodyBuilder builder = value.newBuilder();
            if (builder.info != null) builder.info = VoipInfo.ADAPTER.redact(builder.info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
