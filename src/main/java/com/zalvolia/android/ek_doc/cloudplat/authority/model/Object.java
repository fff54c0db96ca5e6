/*
 * Names one object by id string and int type code; ObjType.findByValue can turn that code into a
 * constant. Inside this package the simple name Object means this class, so java.lang.Object has
 * to be written out in full.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public class Object implements java.io.Serializable {
	private static final long serialVersionUID = 0L;
	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName("object_id")
	public java.lang.String objectId;
	@com.google.gson.annotations.SerializedName("object_type")
	public int objectType;

	public Object() {
	}

}
