/*
 * Enum pairing each state with an int code; Gson writes a constant as its SerializedName string,
 * so Enable is sent as "0" rather than as its name.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Status {
	@SerializedName("0")
	Enable(0),

	@SerializedName("255")
	Disable(255);

	private final int value;

    Status(final int newValue) {
        value = newValue;
    }

    public int getValue() { return value; }

    /**
     * findByValue(255) gives Disable, while any unlisted code such as 1 falls to the default
     * branch and gives null, so callers must check the result.
     */
    public static Status findByValue(int value) { 
        switch (value) {
            case 0:  return Enable;
            case 255:  return Disable;
            default:  return null;
        }
    }
}
