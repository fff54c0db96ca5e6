/*
 * Lists the kinds of pushed notice by int code: 0 for unknown and 1 to 9 for concrete kinds. It
 * converts each way between code and constant, and each constant's Gson string form is its code.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum NoticeMessageType {

    @SerializedName("0")
    Unknown(0),
    @SerializedName("1")
    NewTaskRecord(1),
    @SerializedName("2")
    TaskRecordStatus(2),
    @SerializedName("3")
    TopTaskRecord(3),
    @SerializedName("4")
    TopTask(4),
    /**
     * Code 5 pairs with the review_record field of NoticeMessage, whose name differs from this
     * constant.
     */
    @SerializedName("5")
    ParentBindStudentReviewRecordCntChange(5),
    @SerializedName("6")
    ClassListChange(6),
    @SerializedName("7")
    NewTask(7),
    @SerializedName("8")
    UpdateTask(8),
    @SerializedName("9")
    WithdrawTask(9),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private NoticeMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside 0 to 9, such as 10; that is not the same as Unknown. A new
     * kind needs both a constant and a case here.
     */
    public static NoticeMessageType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return NewTaskRecord;
            case 2:
                return TaskRecordStatus;
            case 3:
                return TopTaskRecord;
            case 4:
                return TopTask;
            case 5:
                return ParentBindStudentReviewRecordCntChange;
            case 6:
                return ClassListChange;
            case 7:
                return NewTask;
            case 8:
                return UpdateTask;
            case 9:
                return WithdrawTask;
            default:
                return null;
        }
    }
}
