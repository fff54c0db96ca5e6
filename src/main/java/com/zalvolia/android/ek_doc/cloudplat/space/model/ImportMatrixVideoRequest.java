/*
 * Lists video ids together with a token and the Base block. videoIDList is written as
 * "video_id_list" and is the only field tagged ExcludedField(FieldType.BODY); token and base have
 * no tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class ImportMatrixVideoRequest implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("video_id_list")
	@ExcludedField(FieldType.BODY)
	public List<String> videoIDList;
	
	public String token;
	@SerializedName("Base")
	
	public Base base;

}
