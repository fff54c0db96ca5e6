/*
 * Request to invite a user into the chat named by chat_id, sent with the shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class InviteUser2ChatRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	/**
	 * Carries ExcludedField with FieldType.BODY, unlike the FieldType.QUERY marking on the
	 * GetWechatJsTicketRequest fields.
	 */
	@SerializedName("chat_id")
	@ExcludedField(FieldType.BODY)
	public String chatID;
}
