/*
 * Request for download information on a list of long resource ids, with a long effective-minutes
 * value. Both keys use the capitalized names EffectiveMinutes and ResourceIds.
 */
package com.zalvolia.android.ecp.model;

@com.bytedance.rpc.annotation.RpcKeep
public class GetDownloadInfoRequest implements java.io.Serializable {

	private static final long serialVersionUID = 0L;

	private static java.lang.Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

	@com.google.gson.annotations.SerializedName(value="EffectiveMinutes")
	public long effectiveMinutes;

	@com.google.gson.annotations.SerializedName(value="ResourceIds")
	public java.util.List<java.lang.Long> resourceIds;
}
