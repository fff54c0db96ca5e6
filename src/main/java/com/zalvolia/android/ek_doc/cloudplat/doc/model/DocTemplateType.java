/*
 * Maps the template kinds Standard, Student, Teacher and Answer to the ints 0 to 3. Gson writes
 * and reads each constant as its SerializedName string, and findByValue maps an int back to a
 * constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DocTemplateType {
   @SerializedName(value = "0")
   Standard(0),
   @SerializedName(value = "1")
   Student(1),
   @SerializedName(value = "2")
   Teacher(2),
   @SerializedName(value = "3")
   Answer(3);

   DocTemplateType(int value) {
      this.value = value;
   }

   private final int value;

   public int getValue() {
      return value;
   }

   /**
    * Returns null rather than throwing for any int outside 0..3; for example, findByValue(4) is
    * null, so callers need a null check.
    */
   public static DocTemplateType findByValue(int value) {
      switch (value) {
         case 0:
            return Standard;
         case 1:
            return Student;
         case 2:
            return Teacher;
         case 3:
            return Answer;
      }
      return null;
   }
}
