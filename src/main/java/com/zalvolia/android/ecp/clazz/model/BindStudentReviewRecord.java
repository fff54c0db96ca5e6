/*
 * One review record for binding a student, holding its id, the inviting teacher, the user under
 * review and a review status code.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class BindStudentReviewRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * The id of this review record.
     */
    @SerializedName("id")
    public long iD;

    @SerializedName("invited_by")
    public TeacherBriefInfo invitedBy;

    @SerializedName("user_info")
    public User userInfo;

    /**
     * Plain int; BindStudentReviewStatus.findByValue turns 0 to 3 into a constant and returns null
     * for anything else.
     */
    @SerializedName("review_status")
    public int reviewStatus;
}
