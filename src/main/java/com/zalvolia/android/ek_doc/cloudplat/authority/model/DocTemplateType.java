/*
 * Enum of document template kinds with int codes 0 to 3, which Gson writes as the strings "0" to
 * "3". findByValue maps a code back to its constant through a switch.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DocTemplateType {
    @SerializedName("0")
    Standard(0),

    @SerializedName("1")
    Student(1),

    @SerializedName("2")
    Teacher(2),

    @SerializedName("3")
    Answer(3),

    ;

    private final int value;

    private DocTemplateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code without a case, such as 4 or -1. A new constant needs both its own
     * case here and a matching SerializedName string.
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
            default:
                return null;
        }
    }
}
