/*
 * Three user id codes. 1, 2 and 255 map to Email, PassportEP and Unknown, both through Gson's
 * string names and through findByValue.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ExternalUserIDType {
	@SerializedName("1")
	Email(1),
	@SerializedName("2")
	PassportEP(2),
	@SerializedName("255")
	Unknown(255);

	private final int value;

	private ExternalUserIDType(int value) {
		this.value = value;
	}

	/**
	 * Any other int, including 0, yields null, not Unknown.
	 */
	public static ExternalUserIDType findByValue(int value) {
		switch (value) {
		case 1:
			return Email;
		case 2:
			return PassportEP;
		case 255:
			return Unknown;
		default:
			return null;
		}
	}

	public int getValue() {
		return this.value;
	}
}
