/*
 * Request body for changing an object's share settings: Gson writes each public field under its
 * SerializedName key where one is given, so base goes out as Base and publicLevel as public_level,
 * and under the field name otherwise.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SetObjectShareConfigRequest implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("Base")
	public Base base;

	public boolean share;

	@SerializedName("public_level")
	public int publicLevel;

	public Object object;

	public Operator operator;

}
