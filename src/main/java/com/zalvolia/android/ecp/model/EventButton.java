/*
 * Enum of event action buttons, each tied to an integer code that Gson reads and writes as the
 * SerializedName string instead of the constant name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum EventButton {
    @SerializedName("0")
    Unknown(0), 
    @SerializedName("1")
    Edit(1), 
    @SerializedName("2")
    Share(2), 
    @SerializedName("3")
    Delete(3), 
    @SerializedName("4")
    Exit(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    EventButton(int value) {
        this.value = value;
    }

    /**
     * Maps a wire code back to a constant. Any code outside 0 to 4, for example 5, returns null,
     * so callers must check the result.
     */
    public static EventButton findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Edit;
            case 2:
                return Share;
            case 3:
                return Delete;
            case 4:
                return Exit;
            default:
                return null;
        }
    }

    /**
     * Returns the code given to the constructor, e.g. Share gives 2.
     */
    public int getValue() {
        return value;
    }
}
