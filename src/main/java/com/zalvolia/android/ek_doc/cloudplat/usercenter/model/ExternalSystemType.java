/*
 * Numeric codes for external systems. Each constant stores its int code, and Gson writes it as the
 * matching string, such as "88" for ECP. findByValue maps an int back to its constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ExternalSystemType {
	@SerializedName("1")
	ByteDanceCAS(1),
	@SerializedName("2")
	ByteDanceOAuth(2),
	@SerializedName("3")
	Lark(3),
	@SerializedName("4")
	WeChat(4),
	@SerializedName("5")
	EP(5),
	@SerializedName("6")
	LarkAppStore(6),
	@SerializedName("7")
	Mobile(7),
	@SerializedName("88")
	ECP(88),
	@SerializedName("255")
	Unknown(255);

	private final int value;

	/**
	 * A new constant needs its code in three places that must agree: here, in its SerializedName,
	 * and as a case in findByValue.
	 */
	private ExternalSystemType(int value) {
		this.value = value;
	}

	/**
	 * Codes outside the nine listed, such as 8 or 0, return null rather than Unknown, so callers
	 * need a null check.
	 */
	public static ExternalSystemType findByValue(int value) {
		switch (value) {
		case 1:
			return ByteDanceCAS;
		case 2:
			return ByteDanceOAuth;
		case 3:
			return Lark;
		case 4:
			return WeChat;
		case 5:
			return EP;
		case 6:
			return LarkAppStore;
		case 7:
			return Mobile;
		case 88:
			return ECP;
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
