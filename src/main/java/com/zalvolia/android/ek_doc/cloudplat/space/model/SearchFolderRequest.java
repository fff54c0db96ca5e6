/*
 * Request model for a folder search, carrying the query text and a Base block. query is the only
 * field tagged ExcludedField, with FieldType.QUERY, and base is written under "Base".
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class SearchFolderRequest implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@ExcludedField(FieldType.QUERY)
	public String query;

	@SerializedName("Base")
	public Base base;

}
