/*
 * Enum of review states for binding a student, Unknown, Reviewing, Done and Rejected, coded 0 to
 * 3; Gson maps the SerializedName strings, and findByValue maps raw ints such as
 * BindStudentReviewRecord.reviewStatus.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum BindStudentReviewStatus {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") Reviewing(1),
    @SerializedName("2") Done(2),
    @SerializedName("3") Rejected(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private BindStudentReviewStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BindStudentReviewStatus findByValue(int value) {
        switch (value) {
        case 0:
            return Unknown;
        case 1:
            return Reviewing;
        case 2:
            return Done;
        case 3:
            return Rejected;
        // Codes outside 0 to 3 return null.
        default:
            return null;
        }
    }
}
