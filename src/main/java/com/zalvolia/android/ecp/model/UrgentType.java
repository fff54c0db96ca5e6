/*
 * Enumerates urgency kinds with fixed int codes 0 to 3. Gson reads and writes them as the strings
 * "0" to "3" through SerializedName.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UrgentType {
    @SerializedName(value = "0")
    UrgentTypeNone(0),
    @SerializedName(value = "1")
    App(1),
    @SerializedName(value = "2")
    Sms(2),
    @SerializedName(value = "3")
    Phone(3),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    UrgentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back to its constant by switch. Any other code, such as 4 or -1, returns null,
     * so callers must check the result.
     */
    public static UrgentType findByValue(int value) {
        switch (value) {
            case 0:
                return UrgentTypeNone;
            case 1:
                return App;
            case 2:
                return Sms;
            case 3:
                return Phone;
            default:
                return null;
        }
    }
}
