/*
 * Two policy kinds, codes 1 and 2, each written by Gson as its code in string form.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum PolicyType {
			@com.google.gson.annotations.SerializedName("1")
		ABAC(1),
			@com.google.gson.annotations.SerializedName("2")
		Collaborator(2);

	private final int value;

	PolicyType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Any other int, including 0 from an unset field, maps to null.
	 */
	public static PolicyType findByValue(int value) {
		switch (value) {
			case 1: {
				return ABAC;
			}
			case 2: {
				return Collaborator;
			}
			default: {
				return null;
			}
		}
	}
}
