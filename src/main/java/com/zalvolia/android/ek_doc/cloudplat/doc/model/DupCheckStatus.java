/*
 * Defines the states Success, Pending and Failed with the ints 1 to 3. Gson serializes them as the
 * strings "1" to "3", and findByValue maps an int back.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DupCheckStatus {
   @SerializedName(value = "1")
   Success(1),
   @SerializedName(value = "2")
   Pending(2),
   @SerializedName(value = "3")
   Failed(3);

   DupCheckStatus(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   /**
    * There is no constant for 0, so findByValue(0), like any value outside 1..3, returns null.
    */
   public static DupCheckStatus findByValue(int value) {
      switch (value) {
         case 1:
            return Success;
         case 2:
            return Pending;
         case 3:
            return Failed;
      }
      return null;
   }
}
