// Stand-in for the IM SDK's proto message VoipInfo: a call as the IM server keeps it (its channel,
// caller, state, kind, conversation and times), with the fields the app reads, encoded by Wire
// under tags of this stand-in's own.
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Has no equals or hashCode of its own, so two calls with the same fields compare by identity,
 * unlike Wire-generated messages, which compare field by field.
 */
public final class VoipInfo extends Message<VoipInfo, VoipInfo.Builder> {
    public static final ProtoAdapter<VoipInfo> ADAPTER = new VoipInfoAdapter();

    public final Long user_id;
    public final String device_id;
    public final String channel_id;
    public final VoipStatus status;
    public final Long caller_id;
    public final Long created_time_ms;
    public final Long updated_time_ms;
    public final Long con_short_id;
    public final VoipType v_type;
    public final Long srv_msg_id;

    public VoipInfo(Builder b, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        user_id = b.user_id;
        device_id = b.device_id;
        channel_id = b.channel_id;
        status = b.status;
        caller_id = b.caller_id;
        created_time_ms = b.created_time_ms;
        updated_time_ms = b.updated_time_ms;
        con_short_id = b.con_short_id;
        v_type = b.v_type;
        srv_msg_id = b.srv_msg_id;
    }

    @Override
    public Builder newBuilder() {
        Builder b = new Builder();
        b.user_id = user_id;
        b.device_id = device_id;
        b.channel_id = channel_id;
        b.status = status;
        b.caller_id = caller_id;
        b.created_time_ms = created_time_ms;
        b.updated_time_ms = updated_time_ms;
        b.con_short_id = con_short_id;
        b.v_type = v_type;
        b.srv_msg_id = srv_msg_id;
        b.addUnknownFields(unknownFields());
        return b;
    }

    public static final class Builder extends Message.Builder<VoipInfo, Builder> {
        public Long user_id;
        public String device_id;
        public String channel_id;
        public VoipStatus status;
        public Long caller_id;
        public Long created_time_ms;
        public Long updated_time_ms;
        public Long con_short_id;
        public VoipType v_type;
        public Long srv_msg_id;

        @Override
        public VoipInfo build() {
            return new VoipInfo(this, buildUnknownFields());
        }
    }

    private static final class VoipInfoAdapter extends ProtoAdapter<VoipInfo> {
        VoipInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, VoipInfo.class);
        }

        @Override
        public int encodedSize(VoipInfo v) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, v.user_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, v.device_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, v.channel_id)
                    + VoipStatus.ADAPTER.encodedSizeWithTag(4, v.status)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, v.caller_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, v.created_time_ms)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, v.updated_time_ms)
                    + ProtoAdapter.INT64.encodedSizeWithTag(8, v.con_short_id)
                    + VoipType.ADAPTER.encodedSizeWithTag(9, v.v_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(10, v.srv_msg_id)
                    + v.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VoipInfo v) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, v.user_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, v.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, v.channel_id);
            VoipStatus.ADAPTER.encodeWithTag(writer, 4, v.status);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, v.caller_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, v.created_time_ms);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, v.updated_time_ms);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, v.con_short_id);
            VoipType.ADAPTER.encodeWithTag(writer, 9, v.v_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, v.srv_msg_id);
            writer.writeBytes(v.unknownFields());
        }

        @Override
        public VoipInfo decode(ProtoReader reader) throws IOException {
            Builder b = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: b.user_id = ProtoAdapter.INT64.decode(reader); break;
                    case 2: b.device_id = ProtoAdapter.STRING.decode(reader); break;
                    case 3: b.channel_id = ProtoAdapter.STRING.decode(reader); break;
                    // A status number with no VoipStatus constant makes EnumAdapter throw, and
                    // nothing here catches it, so the whole decode fails; Wire-generated decoders
                    // catch that exception and keep the number as an unknown field.
                    case 4: b.status = VoipStatus.ADAPTER.decode(reader); break;
                    case 5: b.caller_id = ProtoAdapter.INT64.decode(reader); break;
                    case 6: b.created_time_ms = ProtoAdapter.INT64.decode(reader); break;
                    case 7: b.updated_time_ms = ProtoAdapter.INT64.decode(reader); break;
                    case 8: b.con_short_id = ProtoAdapter.INT64.decode(reader); break;
                    // As with status, a call kind number outside VoipType makes this decode throw
                    // instead of being kept as an unknown field as Wire-generated code does.
                    case 9: b.v_type = VoipType.ADAPTER.decode(reader); break;
                    case 10: b.srv_msg_id = ProtoAdapter.INT64.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            b.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return b.build();
        }

        /**
         * Returns the call unchanged with its unknown fields, whereas a Wire-generated redact
         * rebuilds it with unknown fields cleared.
         */
        @Override
        public VoipInfo redact(VoipInfo v) {
            return v;
        }
    }
}
