/*
 * Wire protobuf message that pairs one required conversation record (tag 1) with an ordered list
 * of message bodies (tag 2), with a Gson-based text form. The adapter reads wire bytes into a
 * builder whose build call enforces the required field. Encoding and size calculation walk the
 * same two tags and then append any preserved unknown fields. Redaction redacts each nested value
 * and drops unknown fields. Instances and builders convert both ways through newBuilder and build.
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

public final class ConversationMessage extends Message<ConversationMessage, ConversationMessage.ConversationMessageBuilder> {
    public static final ProtoAdapter<ConversationMessage> ADAPTER = new ConversationMessageAdapter();
    private static final long serialVersionUID = 0;
    @SerializedName("conversations")
    @WireField(adapter = "com.bytedance.im.core.proto.ConversationInfoV2#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final ConversationInfoV2 conversations;
    @SerializedName("messages")
    @WireField(adapter = "com.bytedance.im.core.proto.MessageBody#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<MessageBody> messages;

    public ConversationMessage(ConversationInfoV2 conversations, List<MessageBody> messages) {
        this(conversations, messages, ByteString.EMPTY);
    }

    public ConversationMessage(ConversationInfoV2 conversations, List<MessageBody> messages, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversations = conversations;
        // The list is stored as an immutable copy, so later changes to the caller's list do not
        // reach this message.
        this.messages = Internal.immutableCopyOf("messages", messages);
    }

    public ConversationMessageBuilder newBuilder() {
        ConversationMessageBuilder builder = new ConversationMessageBuilder();
        builder.conversations = this.conversations;
        // The builder gets its own mutable copy, so adding to or editing builder.messages leaves
        // this message unchanged.
        builder.messages = Internal.copyOf("messages", this.messages);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        return AppUtils.newBuilderWithString("ConversationMessage").append(GsonHolder.GSON.toJson(this).toString()).toString();
    }

    public static final class ConversationMessageAdapter extends ProtoAdapter<ConversationMessage> {
        public ConversationMessageAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationMessage.class);
        }

        public ConversationMessage decode(ProtoReader reader) throws IOException {
            ConversationMessageBuilder builder = new ConversationMessageBuilder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 marks the end of this message's length-delimited bytes.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, each later value overwrites the earlier
                        // one.
                        builder.conversations = ConversationInfoV2.ADAPTER.decode(reader);
                        break;
                    case 2:
                        // Each tag-2 occurrence appends one element, so the elements keep their
                        // order on the wire.
                        builder.messages.add(MessageBody.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are kept as raw values, so re-encoding writes them
                        // back out instead of losing them.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // The token from beginMessage must be passed back here to close the same nesting
            // level.
            reader.endMessage(token);
            // This throws if no tag-1 field was read.
            return builder.build();
        }

        public void encode(ProtoWriter writer, ConversationMessage value) throws IOException {
            ConversationInfoV2.ADAPTER.encodeWithTag(writer, 1, value.conversations);
            MessageBody.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.messages);
            // Unknown fields are written after the known fields, in the form they were captured.
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSize(ConversationMessage value) {
            // This must sum exactly what encode writes, because the enclosing writer uses this
            // size as the length prefix.
            return ConversationInfoV2.ADAPTER.encodedSizeWithTag(1, value.conversations) + MessageBody.ADAPTER.asRepeated().encodedSizeWithTag(2, value.messages) + value.unknownFields().size();
        }

        public ConversationMessage redact(ConversationMessage value) {
            ConversationMessageBuilder builder = value.newBuilder();
            builder.conversations = ConversationInfoV2.ADAPTER.redact(builder.conversations);
            Internal.redactElements(builder.messages, MessageBody.ADAPTER);
            // Unknown fields are cleared because their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class ConversationMessageBuilder extends Message.Builder<ConversationMessage, ConversationMessageBuilder> {
        public ConversationInfoV2 conversations;
        /**
         * The list starts empty, so decode can append to it directly.
         */
        public List<MessageBody> messages = Internal.newMutableList();

        public ConversationMessage build() {
            if (this.conversations == null) {
                throw Internal.missingRequiredFields(this.conversations, "conversations");
            }
            return new ConversationMessage(this.conversations, this.messages, super.buildUnknownFields());
        }
    }
}
