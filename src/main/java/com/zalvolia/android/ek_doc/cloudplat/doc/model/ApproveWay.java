/*
 * Single-constant enum: Gson writes OnlyOwner as the string "1", and findByValue maps 1 back to
 * OnlyOwner and returns null for every other code.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ApproveWay {
	@SerializedName("1")
	OnlyOwner(1);

	private final int value;

    ApproveWay(final int newValue) {
        value = newValue;
    }

    public int getValue() { return value; }

    public static ApproveWay findByValue(int value) { 
        switch (value) {
            case 1:  return OnlyOwner;
            default:  return null;
        }
    }
}
