/*
 * Request model for an admin document search, filtered by user id, user name, doc id and app id
 * and paged by page_id and page_size. Every field except base carries
 * ExcludedField(FieldType.QUERY), not the BODY marker used by the update models.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class AdminSearchDocReq implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	@SerializedName("user_id")
	@ExcludedField(FieldType.QUERY)
	public String userID;

	/**
	 * The paging fields are boxed Longs, so leaving them null omits them under Gson's default
	 * rather than sending 0.
	 */
	@SerializedName("page_size")
	@ExcludedField(FieldType.QUERY)
	public Long pageSize;

	@SerializedName("user_name")
	@ExcludedField(FieldType.QUERY)
	public String userName;

	@SerializedName("doc_id")
	@ExcludedField(FieldType.QUERY)
	public String docID;

	@SerializedName("app_id")
	@ExcludedField(FieldType.QUERY)
	public Long appID;

	@SerializedName("page_id")
	@ExcludedField(FieldType.QUERY)
	public Long pageID;

}
