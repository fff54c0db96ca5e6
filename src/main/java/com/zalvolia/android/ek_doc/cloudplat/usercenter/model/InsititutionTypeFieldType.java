/*
 * Enum of three institution types, each with a wire name "1" to "3" that Gson reads and writes
 * through SerializedName, and an int code; findByValue maps a code back to its constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum InsititutionTypeFieldType {
	@SerializedName("1")
	FullTime(1),
	@SerializedName("2")
	Bureau(2),
	@SerializedName("3")
	ThirdParty(3);

	private final int value;

	/**
	 * Codes outside 1 to 3 return null, so findByValue(4) gives null and callers must check before
	 * use.
	 */
	public static InsititutionTypeFieldType findByValue(int value) {
		switch(value) {
		case 1:
			return FullTime;
		case 2:
			return Bureau;
		case 3:
			return ThirdParty;
		default:
			return null;
		}
	}

	private InsititutionTypeFieldType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
