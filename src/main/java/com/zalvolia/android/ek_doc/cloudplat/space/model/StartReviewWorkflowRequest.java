/*
 * Request to start a review workflow for the item named by vid, with every field under a
 * capitalized JSON key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StartReviewWorkflowRequest implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	@SerializedName("Vid")
	public String vid;

	/**
	 * Plain int, not the enum. If it comes from ResourceType, pass getValue(): Pdf gives 6, not
	 * its ordinal.
	 */
	@SerializedName("ResourceType")
	public int resourceType;

	@SerializedName("Base")
	public Base base;

}
