/*
 * Request for a WeChat JS ticket, giving a page url and a WeChat app id along with the shared Base
 * block.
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
public class GetWechatJsTicketRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	/**
	 * url and wechatAppID both carry ExcludedField with FieldType.QUERY; a field added beside them
	 * gets that marking only if it is written out.
	 */
	@ExcludedField(FieldType.QUERY)
	public String url;

	@SerializedName("wechat_app_id")
	@ExcludedField(FieldType.QUERY)
	public String wechatAppID;
}
