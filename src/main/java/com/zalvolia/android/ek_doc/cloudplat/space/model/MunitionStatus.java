/*
 * Maps the two munition states between the int codes 0 and 1 and enum constants. Gson writes each
 * constant as its SerializedName string, while findByValue and getValue work with ints.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MunitionStatus {
    //弹药状态，0：未发布，1：已发布
    @SerializedName("0")
    Unreleased(0),
    @SerializedName("1")
    Released(1),
    ;
   /**
    * Returns null for any code other than 0 or 1; for example, findByValue(2) gives null, so
    * callers must check the result.
    */
   public static MunitionStatus findByValue(int value) { 
        switch (value) { 
            case 0:
                return Unreleased;
            case 1:
                return Released;
            default:
                return null;
        }
    }
    private final int value;

    public int getValue() { 
        return value; 
    }

    private MunitionStatus(int value) { 
       this.value = value; 
   }
}
