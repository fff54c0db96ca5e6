/*
 * Lists role codes 0 through 5, held as ints with matching Gson names; findByValue reverses
 * getValue and gives null outside that range, e.g. for 6 or -1.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
/**
 * 身份 枚举值
 */
public enum MemberRole {

    @SerializedName("0")
    Unknown(0), 
    
    @SerializedName("1")
    GovernmentAdministrator(1), 
    
    @SerializedName("2")
    Teacher(2), 
    
    @SerializedName("3")
    Student(3), 
    
    @SerializedName("4")
    Parent(4), 
    
    @SerializedName("5")
    OffCampusStaff(5)  ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MemberRole(int value) {
        this.value = value;
    }

    public static MemberRole findByValue(int value) {
        // Codes equal ordinals here, but the switch, not ordinal(), defines the lookup, so
        // reordering constants changes ordinal() without changing what findByValue returns.
        switch (value) { case 0: return Unknown; case 1: return GovernmentAdministrator; case 2: return Teacher; case 3: return Student; case 4: return Parent; case 5: return OffCampusStaff; }
        return null;
    }

    public int getValue() { return value; }

}
