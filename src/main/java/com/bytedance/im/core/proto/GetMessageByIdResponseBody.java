/*
 * Defines a protobuf message, using the Wire library, that holds a single MessageInfo at field tag
 * 1. It comes with a Builder and a ProtoAdapter. Decoding reads tags until the message ends,
 * stores tag 1 in the Builder and keeps any other tag as an unknown field, then builds the
 * message. Encoding writes tag 1 and then the saved unknown bytes back out, so fields this class
 * does not model survive a round trip.
 */
package com.bytedance.im.core.proto;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import app.im.sdk.core.client.json.GsonHolder;

import java.io.IOException;

import okio.ByteString;

public final class GetMessageByIdResponseBody extends Message<GetMessageByIdResponseBody, GetMessageByIdResponseBody.Builder> {

	/**
	 * The static block at the end of the class sets this field, and every constructor passes it to
	 * the superclass.
	 */
	public static final ProtoAdapter<GetMessageByIdResponseBody>ADAPTER;
	private static final long serialVersionUID = 0L;
	@SerializedName("msg_info")
	@WireField(adapter = "com.bytedance.im.core.proto.MessageInfo#ADAPTER", tag = 1)
	public final MessageInfo msg_info;

	public GetMessageByIdResponseBody(final MessageInfo msgInfo) {
		this(msgInfo, ByteString.EMPTY);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("GetMessageByIdResponseBody");
		// The output is the class name with the Gson JSON of this object appended directly, with
		// no separator.
		sb.append(GsonHolder.GSON.toJson(this).toString());

		return sb.toString();
	}
	public GetMessageByIdResponseBody(final MessageInfo msgInfo, final ByteString byteString) {
		super(ADAPTER, byteString);
		msg_info = msgInfo;
	}

	public final Builder newBuilder() {
		Builder builder = new Builder();
		builder.msgInfo = msg_info;
		// Copying the unknown fields means that rebuilding from this builder keeps any tags that
		// decoding preserved.
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	public static final class Builder extends com.squareup.wire.Message.Builder<GetMessageByIdResponseBody, Builder> {

		public MessageInfo msgInfo;

		public final GetMessageByIdResponseBody build() {
			return new GetMessageByIdResponseBody(msgInfo, super.buildUnknownFields());
		}
	}

	public static final class Adapter extends ProtoAdapter {

		public final Object decode(final ProtoReader protoReader) throws IOException {
			Builder builder = new Builder();
			long token = protoReader.beginMessage();

			while(true) {
				int nextTag = protoReader.nextTag();
				// A result of -1 means the reader has reached the end of this message's bytes.
				if(nextTag == -1) {
					break;
				}

				if(nextTag != 1) {
					// keep fields this version does not know about
					FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
					builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
					continue;
				}

				// If tag 1 appears more than once, each later value replaces the earlier one, so
				// the last one wins.
				builder.msgInfo = MessageInfo.ADAPTER.decode(protoReader);
			}

			// This closes the scope opened by beginMessage, using the token that call returned.
			protoReader.endMessage(token);
			return builder.build();
		}

		public final void encode(final ProtoWriter writer, final Object value) throws IOException {
			GetMessageByIdResponseBody body = (GetMessageByIdResponseBody)value;
			MessageInfo.ADAPTER.encodeWithTag(writer, 1, body.msg_info);
			writer.writeBytes(body.unknownFields());
		}

		public final int encodedSize(final Object value) {
			GetMessageByIdResponseBody body = (GetMessageByIdResponseBody)value;
			// The size must match what encode writes: the field with its tag plus the raw unknown
			// bytes.
			return body.unknownFields().size() + MessageInfo.ADAPTER.encodedSizeWithTag(1, body.msg_info);
		}

		public final Object redact(final Object value) {
			Builder builder = ((GetMessageByIdResponseBody)value).newBuilder();
			MessageInfo msgInfo = builder.msgInfo;
			if(msgInfo != null) {
				builder.msgInfo = MessageInfo.ADAPTER.redact(msgInfo);
			}

			// Redaction also drops the unknown fields, because their contents cannot be inspected.
			builder.clearUnknownFields();
			return builder.build();
		}

		public Adapter() {
			// The whole message is embedded in its parent as a length-prefixed byte run.
			super(FieldEncoding.LENGTH_DELIMITED, GetMessageByIdResponseBody.class);
		}
	}

	static {
		ADAPTER = (ProtoAdapter)(new GetMessageByIdResponseBody.Adapter());
	}
}
