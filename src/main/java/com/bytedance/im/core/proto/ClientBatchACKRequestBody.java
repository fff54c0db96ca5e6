/*
 * Wire protobuf message holding a repeated list of ClientACKRequestBody entries under field tag 1,
 * plus any unknown fields. Instances are immutable, and changes go through newBuilder, which
 * copies the list into a mutable Builder whose build() makes a fresh immutable message. The nested
 * adapter decodes by reading tags until the reader reports the end of the message, appending each
 * tag-1 element and keeping any other tag as an unknown field. encode and encodedSize must stay in
 * step so the computed size matches the bytes written. toString renders the message as JSON
 * through Gson.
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

import okio.ByteString;

public final class ClientBatchACKRequestBody extends Message<ClientBatchACKRequestBody, ClientBatchACKRequestBody.Builder> {
    public static final ProtoAdapter<ClientBatchACKRequestBody> ADAPTER = new ClientBatchACKRequestBodyAdapter();
    private static final long serialVersionUID = 0;
    /**
     * SerializedName sets the JSON key used by toString; WireField binds the list to tag 1 as a
     * repeated field, with each element coded by ClientACKRequestBody's adapter.
     */
    @SerializedName("ack_list")
    @WireField(
            adapter = "com.bytedance.im.core.proto.ClientACKRequestBody#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<ClientACKRequestBody> ack_list;

    public ClientBatchACKRequestBody(List<ClientACKRequestBody> ack_list) {
        this(ack_list, ByteString.EMPTY);
    }

    public ClientBatchACKRequestBody(List<ClientACKRequestBody> ack_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as an immutable copy, so later edits to the caller's list or to a builder's list
        // do not reach this message.
        this.ack_list = Internal.immutableCopyOf("ack_list", ack_list);
    }

    public Builder newBuilder() {
        ClientBatchACKRequestBody.Builder builder = new ClientBatchACKRequestBody.Builder();
        // Mutable copy, so edits made through the builder leave this message unchanged.
        builder.ackList = Internal.copyOf("ack_list", this.ack_list);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithString("ClientBatchACKRequestBody");
        String schemeParam = GsonHolder.gson.toJson(this).toString();
        builder.append(schemeParam);
        return builder.toString();
    }

    public static final class ClientBatchACKRequestBodyAdapter extends ProtoAdapter<ClientBatchACKRequestBody> {
        public ClientBatchACKRequestBodyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientBatchACKRequestBody.class);
        }

        public ClientBatchACKRequestBody decode(ProtoReader reader) throws IOException {
            ClientBatchACKRequestBody.Builder builder = new ClientBatchACKRequestBody.Builder();
            long start = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    // A tag of -1 means the message's bytes are used up; endMessage needs the
                    // token returned by beginMessage.
                    if (tag == -1) {
                        reader.endMessage(start);
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            // Each tag-1 record adds one element, so three encoded entries give a
                            // three-element list in wire order.
                            builder.ackList.add(ClientACKRequestBody.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read with their raw encoding and kept, so
                            // re-encoding the message writes them back.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public void encode(ProtoWriter writer, ClientBatchACKRequestBody value) throws IOException {
            // Each element is written as its own tag-1 record, and the unknown fields are appended
            // after them.
            ClientACKRequestBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ack_list);
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSize(ClientBatchACKRequestBody value) {
            // Must equal the byte count encode writes: the tagged size of every element plus the
            // raw unknown bytes.
            return ClientACKRequestBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ack_list) + value.unknownFields().size();
        }

        public ClientBatchACKRequestBody redact(ClientBatchACKRequestBody value) {
            ClientBatchACKRequestBody.Builder builder = value.newBuilder();
            // Each element is redacted by its own adapter, and unknown fields are dropped
            // entirely.
            Internal.redactElements(builder.ackList, ClientACKRequestBody.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientBatchACKRequestBody, ClientBatchACKRequestBody.Builder> {
        /**
         * Starts empty and mutable; decode appends to it directly.
         */
        public List<ClientACKRequestBody> ackList = Internal.newMutableList();

        public Builder() {
        }

        public ClientBatchACKRequestBody build() {
            return new ClientBatchACKRequestBody(this.ackList, super.buildUnknownFields());
        }
    }
}
