/*
 * Lists four range codes, 0 through 3, each held as an int and as its decimal-string Gson name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
/**
 * 成员范围
 */
public enum MemberRange {

    @SerializedName("0")
    MemberRangeUnKnown(0), 
    
    @SerializedName("1")
    All(1), 
    
    @SerializedName("2")
    OwnerAndManage(2), 
    
    @SerializedName("3")
    Nobody(3)  ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MemberRange(int value) {
        this.value = value;
    }

    public static MemberRange findByValue(int value) {
        // Codes run 0 to 3 in declaration order, so each value equals its ordinal() here; any
        // other int, e.g. 4, returns null.
        switch (value) { case 0: return MemberRangeUnKnown; case 1: return All; case 2: return OwnerAndManage; case 3: return Nobody; }
        return null;
    }

    public int getValue() { return value; }

}
