/*
 * Request that creates a passport user from a mobile number under a given passport aid, with the
 * shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreatePassportUserByMobileRequest implements Serializable {
	private static Class fieldTypeClassRef = FieldType.class;
	private static final long serialVersionUID = 0L;

	public CreatePassportUserByMobileRequest() {
	}

	public String mobile;

	/**
	 * Primitive int, so an unset passport_aid is sent as 0 rather than left out.
	 */
	@SerializedName(value = "passport_aid")
	public int passportAid;

	@SerializedName(value = "Base")
	public Base base;

}
