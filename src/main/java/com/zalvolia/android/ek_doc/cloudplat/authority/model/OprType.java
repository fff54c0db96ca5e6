/*
 * Operator kinds as numeric codes; Gson reads and writes each constant as its code in string form,
 * and findByValue maps raw ints back to constants. The codes run 1 to 5, then jump to 11 and 12.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum OprType {
			@com.google.gson.annotations.SerializedName("1")
		User(1),
			@com.google.gson.annotations.SerializedName("2")
		Department(2),
			@com.google.gson.annotations.SerializedName("3")
		Group(3),
			@com.google.gson.annotations.SerializedName("4")
		Team(4),
			@com.google.gson.annotations.SerializedName("5")
		Class(5),
			@com.google.gson.annotations.SerializedName("11")
		Sharer(11),
			@com.google.gson.annotations.SerializedName("12")
		Adopter(12);

	private final int value;

	OprType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Reverse of getValue by a switch that must gain a case for each new constant. Unknown codes,
	 * including 0 from an unset int field and 6 through 10, return null.
	 */
	public static OprType findByValue(int value) {
		switch (value) {
			case 1: {
				return User;
			}
			case 2: {
				return Department;
			}
			case 3: {
				return Group;
			}
			case 4: {
				return Team;
			}
			case 5: {
				return Class;
			}
			case 11: {
				return Sharer;
			}
			case 12: {
				return Adopter;
			}
			default: {
				return null;
			}
		}
	}
}
