/*
 * Request that names an organization and a class by long ids, sent as the JSON keys org_id and
 * class_id.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetClassGroupsReq implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="org_id")
	public long orgID;

	@com.google.gson.annotations.SerializedName(value="class_id")
	public long classID;
}
