/*
 * Payload of the external user info reply: a UserInfo plus two lists of string ids under doc_ids
 * and slice_ids. Either list stays null when its key is absent from the JSON.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ExternalUserInfo implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("user_info")
	public UserInfo userInfo;
	@SerializedName("doc_ids")
	public List<String> docIDs;
	@SerializedName("slice_ids")
	public List<String> sliceIDs;
}
