/*
 * Holds a protobuf reply with a nested VoipInfo message in field 1, an int32 status in field 2, a
 * 64-bit check code in field 3 and a string check message in field 4. Initializing the class
 * registers its Wire adapter in the ResponseBody adapter registry under key 2058. The adapter
 * decodes tags into a JoinVoipResponseBodyBuilder, handing field 1 to VoipInfo.ADAPTER, and
 * encodes the four fields in tag order followed by any preserved unknown fields. newBuilder and
 * redact both pass through the builder, and redact also redacts the nested VoipInfo.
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

public final class JoinVoipResponseBody extends Message<JoinVoipResponseBody, JoinVoipResponseBody.JoinVoipResponseBodyBuilder> {
   /**
    * Assigned before the static block below, so the registry put never stores null.
    */
   public static final ProtoAdapter<JoinVoipResponseBody> ADAPTER = new JoinVoipResponseBodyAdapter();

   public static final Integer DEFAULT_STATUS = 0;
   public static final Long DEFAULT_CHECK_CODE = 0L;
   public static final String DEFAULT_CHECK_MESSAGE = "";
   private static final long serialVersionUID = 0L;
   public static final int ResponseBody_EXTENSION_TAG = 2058;
   @SerializedName("info")
   @WireField(
      adapter = "com.bytedance.im.core.proto.VoipInfo#ADAPTER",
      tag = 1
   )
   public final VoipInfo info;
   @SerializedName("status")
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
   )
   public final Integer status;
   @SerializedName("check_code")
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
   )
   public final Long check_code;
   @SerializedName("check_message")
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String check_message;

   static {
      // Same key 2058 as the request body uses, but in a separate registry for responses, so the
      // two adapters do not replace each other.
      ResponseBody.ResponseBodyAdapterRegistry.adapters.put(2058, ADAPTER);
   }

   public JoinVoipResponseBody(VoipInfo info, Integer status, Long check_code, String check_message) {
      this(info, status, check_code, check_message, ByteString.EMPTY);
   }

   public static void registerAdapter() {
      // Calling this first runs the static initializer, which already performed this put;
      // repeating it stores the same adapter again.
      ResponseBody.ResponseBodyAdapterRegistry.adapters.put(2058, ADAPTER);
   }

   public String toString() {
      // Gson serializes the fields by reflection under their @SerializedName keys, including the
      // nested info object, after the class name.
      return AppUtils.newBuilderWithString("JoinVoipResponseBody").append(GsonHolder.GSON.toJson(this).toString()).toString();
   }

   public JoinVoipResponseBody(VoipInfo info, Integer status, Long check_code, String check_message, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.info = info;
      this.status = status;
      this.check_code = check_code;
      this.check_message = check_message;
   }

   public JoinVoipResponseBodyBuilder newBuilder() {
      JoinVoipResponseBodyBuilder builder = new JoinVoipResponseBodyBuilder();
      // Copies the VoipInfo reference as is; redact later swaps it for a redacted instance, never
      // changing this message.
      builder.info = this.info;
      builder.status = this.status;
      builder.checkCode = this.check_code;
      builder.checkMessage = this.check_message;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public static final class JoinVoipResponseBodyAdapter extends ProtoAdapter<JoinVoipResponseBody> {
      public JoinVoipResponseBodyAdapter() {
         super(FieldEncoding.LENGTH_DELIMITED, JoinVoipResponseBody.class);
      }

      public int encodedSize(JoinVoipResponseBody value) {
         // For field 1 the VoipInfo adapter counts the tag, the length prefix and the nested
         // message bytes; a null field counts zero, matching encode, which skips it.
         return VoipInfo.ADAPTER.encodedSizeWithTag(1, value.info) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.status) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.check_code) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.check_message) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, JoinVoipResponseBody value) throws IOException {
         VoipInfo.ADAPTER.encodeWithTag(writer, 1, value.info);
         ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
         ProtoAdapter.INT64.encodeWithTag(writer, 3, value.check_code);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, value.check_message);
         // Unknown fields are always written after the four known ones, so a decoded message whose
         // unknown tags sat between known ones is re-encoded in a different order.
         writer.writeBytes(value.unknownFields());
      }

      public JoinVoipResponseBody decode(ProtoReader reader) throws IOException {
         JoinVoipResponseBodyBuilder builder = new JoinVoipResponseBodyBuilder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A second field-1 entry replaces the first VoipInfo outright rather than merging
               // the two nested messages as protobuf normally does.
               builder.info = VoipInfo.ADAPTER.decode(reader);
               break;
            case 2:
               // Absent scalar fields stay null here, not 0 or the empty string from the DEFAULT
               // constants.
               builder.status = ProtoAdapter.INT32.decode(reader);
               break;
            case 3:
               builder.checkCode = ProtoAdapter.INT64.decode(reader);
               break;
            case 4:
               builder.checkMessage = ProtoAdapter.STRING.decode(reader);
               break;
            default:
               // Unrecognized tags are decoded with the raw adapter for their wire type and stored
               // in the builder, so encode can emit them again.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public JoinVoipResponseBody redact(JoinVoipResponseBody value) {
         JoinVoipResponseBodyBuilder builder = value.newBuilder();
         // Checked because info may be null when field 1 never arrived; only a present VoipInfo is
         // passed to its adapter's redact.
         if (builder.info != null) {
            builder.info = VoipInfo.ADAPTER.redact(builder.info);
         }

         // status, check_code and check_message are kept unchanged; only unknown fields are
         // removed.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class JoinVoipResponseBodyBuilder extends Message.Builder<JoinVoipResponseBody, JoinVoipResponseBodyBuilder> {
      public VoipInfo info;
      public Integer status;
      public Long checkCode;
      public String checkMessage;

      public JoinVoipResponseBody build() {
         // buildUnknownFields turns the fields gathered by decode or newBuilder into the bytes the
         // message keeps, which is ByteString.EMPTY when none were added.
         return new JoinVoipResponseBody(this.info, this.status, this.checkCode, this.checkMessage, super.buildUnknownFields());
      }
   }
}
