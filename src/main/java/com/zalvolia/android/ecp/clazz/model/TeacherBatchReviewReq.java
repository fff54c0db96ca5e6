/*
 * Request model pairing a list of review records with member type, org id and user id. Each of the
 * three ids is tagged ExcludedField(FieldType.HEADER) and carries an X-ek- key name.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class TeacherBatchReviewReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;
    /**
     * Stays null unless set. Gson leaves out null fields by default, so review_records is then
     * absent from the JSON.
     */
    @SerializedName("review_records")
    public List<BindStudentReviewRecord> reviewRecords;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;
}
