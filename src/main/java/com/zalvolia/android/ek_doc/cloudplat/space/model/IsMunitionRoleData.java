/*
 * Holds three access flags. hasAccess is a primitive boolean and reads false when "has_access" is
 * missing, while the two Boolean flags stay null, so they need a null check before unboxing.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IsMunitionRoleData implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("has_access")
	
	public boolean hasAccess;
	@SerializedName("has_eai_access")
	
	public Boolean hasEAIAccess;
	@SerializedName("has_330_access")
	
	public Boolean has330Access;

}
