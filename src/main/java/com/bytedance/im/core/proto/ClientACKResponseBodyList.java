/*
 * Carries a message that declares no fields of its own, so any content it has travels only as
 * unknown fields. Decode stores every tag it reads as an unknown field, and encode writes those
 * bytes back unchanged, so the server's payload passes through as it is. The builder only carries
 * those unknown fields into build(). Redacting drops them, which leaves a message that encodes to
 * zero bytes.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import app.im.sdk.core.client.json.GsonHolder;
import app.support.utils.AppUtils;

import java.io.IOException;

import okio.ByteString;

/**
 * 服务端返回给客户端ack请求内容
 */
public final class ClientACKResponseBodyList extends Message<ClientACKResponseBodyList, ClientACKResponseBodyList.Builder> {
  public static final ProtoAdapter<ClientACKResponseBodyList> ADAPTER = new ProtoAdapter_ClientACKResponseBodyList();

  private static final long serialVersionUID = 0L;

  /**
   * Makes a message with no unknown bytes, which encodes to nothing.
   */
  public ClientACKResponseBodyList() {
    this(ByteString.EMPTY);
  }

  public ClientACKResponseBodyList(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Only unknown fields exist to copy, since the message declares no fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return AppUtils.newBuilderWithString("ClientACKResponseBodyList").append(GsonHolder.GSON.toJson(this).toString()).toString();
  }

  public static final class Builder extends Message.Builder<ClientACKResponseBodyList, Builder> {
    @Override
    public ClientACKResponseBodyList build() {

      return new ClientACKResponseBodyList(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ClientACKResponseBodyList extends ProtoAdapter<ClientACKResponseBodyList> {
    public ProtoAdapter_ClientACKResponseBodyList() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientACKResponseBodyList.class);
    }

    @Override
    public int encodedSize(ClientACKResponseBodyList value) {
      // With no declared fields, the size is just the length of the stored unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientACKResponseBodyList value) throws IOException {
      // Writes the kept bytes back out as they are, matching encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientACKResponseBodyList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // The switch has no other case, so every tag, whatever its number, is kept as an unknown
          // field.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span that beginMessage opened before the builder turns the gathered fields into
      // the message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientACKResponseBodyList redact(ClientACKResponseBodyList value) {
      Builder builder = value.newBuilder();
      // Clearing the only content leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
