/*
 * Same shape as the HTML reply: a content-type string and a body string with BaseResp, and no msg
 * or status fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetPassportLoginJsResponse implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("content-type")
	public String contentType;
	public String body;

	@SerializedName("BaseResp")
	public BaseResp baseResp;
}
