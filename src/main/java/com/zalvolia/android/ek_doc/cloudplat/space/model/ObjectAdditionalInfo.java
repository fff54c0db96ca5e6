/*
 * Lists six kinds of extra object information with int codes 1 to 6. findByValue turns a code into
 * its constant and getValue turns it back, while Gson uses the SerializedName string.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ObjectAdditionalInfo {
    @SerializedName("1")
    Pin(1),
    @SerializedName("2")
    Star(2),
    @SerializedName("3")
    Review(3),
    @SerializedName("4")
    Preview(4),
    @SerializedName("5")
    Publication(5),
    @SerializedName("6")
    FileExt(6),
    ;
   /**
    * Codes outside 1 to 6, including 0, give null; for example, findByValue(6) returns FileExt but
    * findByValue(7) returns null.
    */
   public static ObjectAdditionalInfo findByValue(int value) { 
        switch (value) { 
            case 1:
                return Pin;
            case 2:
                return Star;
            case 3:
                return Review;
            case 4:
                return Preview;
            case 5:
                return Publication;
            case 6:
                return FileExt;
            default:
                return null;
        }
    }
    private final int value;

    public int getValue() { 
        return value; 
    }

    private ObjectAdditionalInfo(int value) { 
       this.value = value; 
   }
}
