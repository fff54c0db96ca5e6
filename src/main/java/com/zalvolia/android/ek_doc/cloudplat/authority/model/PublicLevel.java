/*
 * A single public-visibility level with code 3. findByValue returns it only for 3 and returns null
 * for any other code, such as 1 or 2.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

@com.bytedance.rpc.annotation.RpcKeep
public enum PublicLevel {
			@com.google.gson.annotations.SerializedName("3")
		EveryOneRead(3);

	private final int value;

	PublicLevel(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public static PublicLevel findByValue(int value) {
		switch (value) {
			case 3: {
				return EveryOneRead;
			}
			default: {
				return null;
			}
		}
	}
}
