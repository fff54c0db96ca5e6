/*
 * Gson-mapped subject entry with a numeric id, a name and an int subject code.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SubjectInfo implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	/**
	 * The JSON key stays "id" whatever the Java field is called; only this annotation ties it to
	 * the wire.
	 */
	@SerializedName("id")
	public long iD;
	public String name;
	public int subject;

}
