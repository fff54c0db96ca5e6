/*
 * Chooses whether message detail is shown: 0 maps to NotDisplayMessageDetail and 1 to
 * DisplayMessageDetail, both in findByValue and in the Gson names.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MessageNotificationContent {

    @SerializedName("0")
    NotDisplayMessageDetail(0), 
    
    @SerializedName("1")
    DisplayMessageDetail(1)  ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MessageNotificationContent(int value) {
        this.value = value;
    }

    public static MessageNotificationContent findByValue(int value) {
        // Returns null for codes other than 0 and 1, e.g. 2, so callers need their own fallback.
        switch (value) { case 0: return NotDisplayMessageDetail; case 1: return DisplayMessageDetail; }
        return null;
    }

    public int getValue() { return value; }

}
