/*
 * Carries a request body of callee ids, a channel id, a VoipType, string extras, referenced
 * channel users and a con_id as a Wire protobuf message under tags 1 to 6. Loading the class puts
 * ADAPTER into RequestBody.ExtensionAdapterRegistry under key 2012, and registerAdapter repeats
 * that put for callers that invoke it. Decoding fills a CallVoipRequestBodyBuilder tag by tag,
 * keeping unrecognized tags and unrecognized enum numbers as unknown fields, and build() hands
 * everything to the constructor. encode writes the six fields in tag order and then the saved
 * unknown bytes, and newBuilder maps a message back onto a builder for changes.
 */
package com.bytedance.im.core.proto;

import app.im.sdk.core.client.json.GsonHolder;
import app.support.utils.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class CallVoipRequestBody extends Message<CallVoipRequestBody, CallVoipRequestBody.CallVoipRequestBodyBuilder> {
    public static final ProtoAdapter<CallVoipRequestBody> ADAPTER = new CallVoipRequestBodyAdapter();
    /**
     * Same number as the key both registration sites use for ADAPTER.
     */
    public static final int RequestBody_EXTENSION_TAG = 2012;
    /**
     * Neither the constructor nor the builder applies these DEFAULT_ values, so an unset
     * channel_id, v_type or con_id stays null.
     */
    public static final VoipType DEFAULT_V_TYPE = VoipType.VOIP_TYPE_NOT_USED;
    public static final String DEFAULT_CHANNEL_ID = "";
    public static final String DEFAULT_CON_ID = "";
    private static final long serialVersionUID = 0;
    /**
     * Each id is an INT64 varint: an id from 0 to 127 costs one key byte plus one value byte,
     * while a negative id takes ten value bytes.
     */
    @SerializedName("callee_ids")
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    public final List<Long> callee_ids;
    @SerializedName("channel_id")
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String channel_id;
    @SerializedName("v_type")
    @WireField(
            tag = 3,
            adapter = "com.bytedance.im.core.proto.VoipType#ADAPTER"
    )
    public final VoipType v_type;
    /**
     * Sent as tag-4 map entries with string keys and values.
     */
    @SerializedName("ext")
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> ext;
    @SerializedName("ref_channel_users")
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    public final List<Long> ref_channel_users;
    @SerializedName("con_id")
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String con_id;

    // Registers this body as the RequestBody extension for tag 2012.
    static {
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(2012, ADAPTER);
    }

    public CallVoipRequestBody(List<Long> callee_ids, String channel_id, VoipType v_type, Map<String, String> ext, List<Long> ref_channel_users, String con_id) {
        this(callee_ids, channel_id, v_type, ext, ref_channel_users, con_id, ByteString.EMPTY);
    }

    /**
     * Calling this loads the class if needed, which runs the static block first, so the 2012 put
     * can happen twice with the same adapter.
     */
    public static void registerAdapter() {
        RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(2012, ADAPTER);
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderWithString("CallVoipRequestBody").append(GsonHolder.gson.toJson(this).toString()).toString();
    }

    public CallVoipRequestBody(List<Long> callee_ids, String channel_id, VoipType v_type, Map<String, String> ext, List<Long> ref_channel_users, String con_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.callee_ids = Internal.immutableCopyOf("callee_ids", callee_ids);
        this.channel_id = channel_id;
        this.v_type = v_type;
        this.ext = Internal.immutableCopyOf("ext", ext);
        this.ref_channel_users = Internal.immutableCopyOf("ref_channel_users", ref_channel_users);
        this.con_id = con_id;
    }

    @Override
    public CallVoipRequestBodyBuilder newBuilder() {
        CallVoipRequestBodyBuilder builder = new CallVoipRequestBodyBuilder();
        // Builder fields are camelCase while message fields keep the wire names, so each is mapped
        // by hand; a new field has to be added here, in build() and in the constructor together.
        builder.calleeIds = Internal.copyOf("callee_ids", this.callee_ids);
        builder.channelId = this.channel_id;
        builder.vType = this.v_type;
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.refChannelUsers = Internal.copyOf("ref_channel_users", this.ref_channel_users);
        builder.conId = this.con_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class CallVoipRequestBodyBuilder extends Message.Builder<CallVoipRequestBody, CallVoipRequestBodyBuilder> {
        public List<Long> calleeIds = Internal.newMutableList();
        public String channelId;
        public VoipType vType;
        public Map<String, String> ext = Internal.newMutableMap();
        public List<Long> refChannelUsers = Internal.newMutableList();
        public String conId;

        public CallVoipRequestBodyBuilder() {
        }

        @Override
        public CallVoipRequestBody build() {
            return new CallVoipRequestBody(this.calleeIds, this.channelId, this.vType, this.ext, this.refChannelUsers, this.conId, super.buildUnknownFields());
        }
    }

    public static final class CallVoipRequestBodyAdapter extends ProtoAdapter<CallVoipRequestBody> {
        /**
         * Built once per adapter and shared by encodedSize, encode and decode for tag 4.
         */
        public final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public CallVoipRequestBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CallVoipRequestBody.class);
        }

        @Override
        public int encodedSize(CallVoipRequestBody value) {
            // Sums the same six fields plus unknown bytes that encode writes; null fields and
            // empty collections add 0, so a message holding only callee id 5 measures 2 bytes.
            return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.callee_ids) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel_id) + VoipType.ADAPTER.encodedSizeWithTag(3, value.v_type) + this.extAdapter.encodedSizeWithTag(4, value.ext) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(5, value.ref_channel_users) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.con_id) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CallVoipRequestBody value) throws IOException {
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.callee_ids);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_id);
            // A null v_type writes nothing, so decode on the other side leaves vType null.
            VoipType.ADAPTER.encodeWithTag(writer, 3, value.v_type);
            this.extAdapter.encodeWithTag(writer, 4, value.ext);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 5, value.ref_channel_users);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.con_id);
            // Unknown fields are written after all six known tags, as the raw bytes decode kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CallVoipRequestBody decode(ProtoReader reader) throws IOException {
            CallVoipRequestBodyBuilder builder = new CallVoipRequestBodyBuilder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }

                switch (tag) {
                    case 1:
                        // The repeated field arrives one value per record, so each tag-1 record
                        // appends one id in arrival order.
                        builder.calleeIds.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.channelId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        try {
                            builder.vType = VoipType.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // A number with no VoipType constant is kept as an unknown varint
                            // under tag 3 instead of failing the decode; e.g. an unlisted 7 leaves
                            // vType as it was and encode writes the 7 back out.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        // Each tag-4 record decodes to a map that putAll merges into ext, so a key
                        // sent twice keeps the later value.
                        builder.ext.putAll(this.extAdapter.decode(reader));
                        break;
                    case 5:
                        // Handled like tag 1: one user id appended per record.
                        builder.refChannelUsers.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.conId = ProtoAdapter.STRING.decode(reader);
                        break;
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        // Unlisted tags are read by their wire encoding and kept so encode can
                        // re-emit them.
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // Pairs with beginMessage through the token to close this message level before
            // building.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CallVoipRequestBody redact(CallVoipRequestBody value) {
            CallVoipRequestBodyBuilder builder = value.newBuilder();
            // Only unknown fields are removed; every declared field, including callee ids and ext,
            // is carried over unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
