/*
 * Lists message status codes 0 to 4, from AVAILABLE to DELETED, each held as an int and as a
 * matching Gson string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
/**
 * 消息状态
 */
public enum MessageStatus {

    @SerializedName("0")
    AVAILABLE(0), 
    
    @SerializedName("1")
    NOT_EXIST(1), 
    
    @SerializedName("2")
    INVISIBLE(2), 
    
    @SerializedName("3")
    RECALLED(3), 
    
    @SerializedName("4")
    DELETED(4)  ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MessageStatus(int value) {
        this.value = value;
    }

    public static MessageStatus findByValue(int value) {
        // Looks the code up in a switch; 5 or any negative code returns null, so a status int
        // outside 0 to 4 yields no constant.
        switch (value) { case 0: return AVAILABLE; case 1: return NOT_EXIST; case 2: return INVISIBLE; case 3: return RECALLED; case 4: return DELETED; }
        return null;
    }

    public int getValue() { return value; }

}
