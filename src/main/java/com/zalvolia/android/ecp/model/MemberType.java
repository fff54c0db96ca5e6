/*
 * Lists member type codes 0 through 3 as ints with matching Gson names.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MemberType {

    @SerializedName("0")
    Unknown(0), 
    
    @SerializedName("1")
    Staff(1), 
    
    @SerializedName("2")
    Student(2), 
    
    @SerializedName("3")
    Parent(3)  ;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private MemberType(int value) {
        this.value = value;
    }

    public static MemberType findByValue(int value) {
        // Returns null for any code outside 0 to 3. Student is 2 here but 3 in MemberRole, so an
        // int from one enum gives a different constant when passed to the other's findByValue.
        switch (value) { case 0: return Unknown; case 1: return Staff; case 2: return Student; case 3: return Parent; }
        return null;
    }

    public int getValue() { return value; }

}
