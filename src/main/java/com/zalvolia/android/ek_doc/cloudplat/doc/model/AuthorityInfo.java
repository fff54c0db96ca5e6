/*
 * Authority record for one object: its id and type, a role, a ticket string and the authority
 * names as strings. objectType and docTemplateType are boxed Integers that stay null when the JSON
 * omits them.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AuthorityInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("object_type")
	public Integer objectType;

	@SerializedName("doc_template_type")
	public Integer docTemplateType;

	public String role;

	public String ticket;

	@SerializedName("authority_list")
	public List<String> authorityList;

	@SerializedName("object_id")
	public String objectID;

}
