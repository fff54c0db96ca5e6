/*
 * Holds a protobuf message with a 64-bit integer in field 1 and a string in field 2, and registers
 * its Wire adapter in the RequestBody extension registry under key 2058 when the class is
 * initialized. Decoding reads tags into a JoinVoipRequestBodyBuilder and builds the immutable
 * message. Encoding and size calculation walk the same two fields in tag order, then append any
 * unknown fields kept from decoding. newBuilder copies a message back into a builder, and redact
 * uses it to strip unknown fields.
 */
package com.bytedance.im.core.proto;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import app.support.utils.AppUtils;
import app.im.sdk.core.client.json.GsonHolder;

import java.io.IOException;

import okio.ByteString;

public final class JoinVoipRequestBody extends Message<JoinVoipRequestBody, JoinVoipRequestBody.JoinVoipRequestBodyBuilder> {
   /**
    * Must be assigned before the static block below runs; Java runs static initializers in textual
    * order, so the registry never receives null.
    */
   public static final ProtoAdapter<JoinVoipRequestBody> ADAPTER = new JoinVoipRequestBodyAdapter();

   public static final Long DEFAULT_CON_SHORT_ID = 0L;
   public static final String DEFAULT_CHANNEL_ID = "";
   private static final long serialVersionUID = 0L;
   public static final int RequestBody_EXTENSION_TAG = 2058;

   @SerializedName("con_short_id")
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
   )
   public final Long con_short_id;
   @SerializedName("channel_id")
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String channel_id;

   static {
      // Runs once, on first class initialization, so the registry holds this adapter only after
      // something has touched the class.
      RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(2058, ADAPTER);
   }

   public JoinVoipRequestBody(Long con_short_id, String channel_id) {
      this(con_short_id, channel_id, ByteString.EMPTY);
   }

   /**
    * Calling this static method first triggers class initialization, which already does the same
    * put; the second put stores the same adapter under 2058 again.
    */
   public static void registerAdapter() {
      RequestBody.ExtensionAdapterRegistry.extensionAdapters.put(2058, ADAPTER);
   }

   public String toString() {
      // Appends Gson JSON of the fields, keyed by the @SerializedName names such as con_short_id,
      // after the class name.
      return AppUtils.newBuilderWithString("JoinVoipRequestBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
   }

   public JoinVoipRequestBody(Long con_short_id, String channel_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.con_short_id = con_short_id;
      this.channel_id = channel_id;
   }

   /**
    * Copies both fields and the unknown-field bytes, so an untouched builder rebuilds the same
    * content.
    */
   public JoinVoipRequestBodyBuilder newBuilder() {
      JoinVoipRequestBodyBuilder builder = new JoinVoipRequestBodyBuilder();
      builder.conShortId = this.con_short_id;
      builder.channelId = this.channel_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public static final class JoinVoipRequestBodyAdapter extends ProtoAdapter<JoinVoipRequestBody> {
      public JoinVoipRequestBodyAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, JoinVoipRequestBody.class);
      }

      public int encodedSize(JoinVoipRequestBody value) {
         // Wire's tagged helpers count zero bytes for a null field, so an unset field adds
         // nothing; this total must match what encode writes.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, value.con_short_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel_id) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, JoinVoipRequestBody value) throws IOException {
         ProtoAdapter.INT64.encodeWithTag(writer, 1, value.con_short_id);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_id);
         writer.writeBytes(value.unknownFields());
      }

      public JoinVoipRequestBody decode(ProtoReader reader) throws IOException {
         JoinVoipRequestBodyBuilder builder = new JoinVoipRequestBodyBuilder();
         long token = reader.beginMessage();

         while(true) {
            // Returns -1 at the end of this message's bytes; endMessage then closes the scope
            // opened by beginMessage.
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag overwrites the earlier value, so the last one wins; a field absent
               // on the wire stays null rather than taking the DEFAULT constant.
               builder.conShortId = ProtoAdapter.INT64.decode(reader);
               break;
            case 2:
               builder.channelId = ProtoAdapter.STRING.decode(reader);
               break;
            default:
               // Unrecognized tags are read with the raw adapter for their wire type and kept, so
               // encode writes them back out.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public JoinVoipRequestBody redact(JoinVoipRequestBody value) {
         JoinVoipRequestBodyBuilder builder = value.newBuilder();
         // Neither known field is treated as sensitive; only the unknown fields are dropped.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class JoinVoipRequestBodyBuilder extends Message.Builder<JoinVoipRequestBody, JoinVoipRequestBodyBuilder> {
      public Long conShortId;
      public String channelId;

      public JoinVoipRequestBody build() {
         return new JoinVoipRequestBody(this.conShortId, this.channelId, super.buildUnknownFields());
      }
   }
}
