/*
 * Enum of internal client ids with int codes 1 to 9, 88 and 255; Gson reads and writes the quoted
 * code, such as "88", through SerializedName, and findByValue turns an int back into a constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum InternalClientID {
	@SerializedName("1")
	ByteDanceSSO(1),
	@SerializedName("2")
	Lark(2),
	@SerializedName("3")
	EP(3),
	@SerializedName("4")
	LarkAppStore(4),
	@SerializedName("5")
	EVMobile(5),
	@SerializedName("6")
	ARKMobile(6),
	@SerializedName("7")
	EPStu(7),
	@SerializedName("8")
	EHMobile(8),
	@SerializedName("9")
	ARK(9),
	@SerializedName("88")
	ECP(88),
	@SerializedName("255")
	Unknown(255);

	private final int value;

	/**
	 * Codes 1 to 9 match the outer switch; anything else falls to the nested one, so 88 gives ECP,
	 * 255 gives Unknown, and 10 or 0 gives null rather than Unknown.
	 */
	public static InternalClientID findByValue(int value) {
		switch(value) {
		case 1:
			return ByteDanceSSO;
		case 2:
			return Lark;
		case 3:
			return EP;
		case 4:
			return LarkAppStore;
		case 5:
			return EVMobile;
		case 6:
			return ARKMobile;
		case 7:
			return EPStu;
		case 8:
			return EHMobile;
		case 9:
			return ARK;
		default:
			switch(value) {
			case 88:
				return ECP;
			case 255:
				return Unknown;
			default:
				return null;
			}
		}
	}

	private InternalClientID(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
