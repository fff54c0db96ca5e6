/*
 * Holds a list of ACK request entries as a Wire protobuf message and turns it into bytes or back.
 * Every entry is written under field tag 1. The builder gathers entries in a mutable list, and
 * build() freezes them into the message's list. The nested adapter sizes, encodes, decodes and
 * redacts the message. Tags the adapter does not know are kept as unknown fields and written back
 * out, so a decode followed by an encode keeps them.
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

/**
 * ack列表消息体
 */
public final class ClientACKRequestBodyList extends Message<ClientACKRequestBodyList, ClientACKRequestBodyList.Builder> {
  /**
   * Every instance passes this shared adapter to super, and all encoding, decoding and redaction
   * go through it.
   */
  public static final ProtoAdapter<ClientACKRequestBodyList> ADAPTER = new ProtoAdapter_ClientACKRequestBodyList();

  private static final long serialVersionUID = 0L;

  /**
   * The Gson key and the Wire tag name the same field; REPEATED means each entry is framed on its
   * own under tag 1.
   */
  @SerializedName("ack_list")
  @WireField(
      tag = 1,
      adapter = "com.bytedance.im.core.proto.ClientACKRequestBody#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ClientACKRequestBody> ack_list;

  public ClientACKRequestBodyList(List<ClientACKRequestBody> ack_list) {
    this(ack_list, ByteString.EMPTY);
  }

  public ClientACKRequestBodyList(List<ClientACKRequestBody> ack_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Takes an unmodifiable snapshot, so later edits to the builder's list cannot change this
    // message.
    this.ack_list = Internal.immutableCopyOf("ack_list", ack_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy, so edits on the builder leave this message unchanged.
    builder.ackList = Internal.copyOf("ack_list", ack_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Builds the text from the message's Gson JSON, after a class-name prefix.
    return AppUtils.newBuilderWithString("ClientACKRequestBodyList").append(GsonHolder.GSON.toJson(this).toString()).toString();
  }

  public static final class Builder extends Message.Builder<ClientACKRequestBodyList, Builder> {
    public List<ClientACKRequestBody> ackList;

    public Builder() {
      // Starts empty, so decode can append entries without a null check.
      ackList = Internal.newMutableList();
    }

    @Override
    public ClientACKRequestBodyList build() {

      return new ClientACKRequestBodyList(ackList, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ClientACKRequestBodyList extends ProtoAdapter<ClientACKRequestBodyList> {
    public ProtoAdapter_ClientACKRequestBodyList() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientACKRequestBodyList.class);
    }

    @Override
    public int encodedSize(ClientACKRequestBodyList value) {
      // Must match encode byte for byte: each framed entry under tag 1, plus the raw unknown-field
      // bytes.
      return ClientACKRequestBody.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ack_list) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientACKRequestBodyList value) throws IOException {
      ClientACKRequestBody.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ack_list);
      // Unknown fields go after the known ones, so data from other tags survives a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientACKRequestBodyList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads tags until nextTag returns -1, the end of the span opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // Each tag-1 record adds one entry, so three such records give a list of three, in wire
          // order.
          case 1: builder.ackList.add(ClientACKRequestBody.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read with its own wire encoding and kept, so encode can write it
            // back.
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
    public ClientACKRequestBodyList redact(ClientACKRequestBodyList value) {
      Builder builder = value.newBuilder();
      // Redacts each entry with its own adapter and drops unknown fields.
      Internal.redactElements(builder.ackList, ClientACKRequestBody.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
