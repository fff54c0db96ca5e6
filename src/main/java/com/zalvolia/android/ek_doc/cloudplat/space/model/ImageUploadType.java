/*
 * Lists two upload kinds, each holding an int code (ImageX is 0, TOS is 1) and a matching Gson
 * SerializedName, so in JSON a constant appears as the string "0" or "1". findByValue turns a code
 * back into a constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ImageUploadType {
	@SerializedName("0")
	ImageX(0),
	@SerializedName("1")
	TOS(1),
	;
	
	private final int value;
	
	ImageUploadType(int value) {
		this.value = value;
	}
	
	/**
	 * Any code other than 0 or 1 returns null; for example, findByValue(2) gives null, so callers
	 * must check the result before they use it.
	 */
	public static ImageUploadType findByValue(int value) {
		switch (value) {
			case 0: {
				return ImageX;
			}
			case 1: {
				return TOS;
			}
			default: return null;
		}
	}
	
	public int getValue() {
		return value;
	}
}
