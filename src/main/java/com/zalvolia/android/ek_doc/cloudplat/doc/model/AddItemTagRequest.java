/*
 * Request model that adds a tag by name. tagName is written under tag_name and marked
 * ExcludedField(FieldType.BODY), while base carries the common header under key Base with no
 * marker.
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
public class AddItemTagRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	@SerializedName("tag_name")
	@ExcludedField(FieldType.BODY)
	public String tagName;

}
