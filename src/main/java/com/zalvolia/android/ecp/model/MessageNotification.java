/*
 * Two-state setting with Close as 0 and Open as 1, each code also being its Gson name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
/**
 * 消息免打扰
 */
public enum MessageNotification {

    @SerializedName("0")
    Close(0), 
    
    @SerializedName("1")
    Open(1)  ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MessageNotification(int value) {
        this.value = value;
    }

    public static MessageNotification findByValue(int value) {
        // Any value other than 0 or 1 returns null rather than a default constant.
        switch (value) { case 0: return Close; case 1: return Open; }
        return null;
    }

    public int getValue() { return value; }

}
