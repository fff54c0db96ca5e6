/*
 * Reply that holds raw content rather than the msg and status envelope: a content-type string and
 * the body text, plus BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetPassportLoginHtmlResponse implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 * The hyphenated key is matched exactly by Gson.
	 */
	@SerializedName("content-type")
	public String contentType;
	public String body;

	@SerializedName("BaseResp")
	public BaseResp baseResp;
}
