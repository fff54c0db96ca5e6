/*
 * Pairs a ManagementClassBrief with the BindStudentReviewRecord entries for that class, under the
 * keys class_info and review_records.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ClassAndReviewRecords implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("class_info")
    public ManagementClassBrief classInfo;

    /**
     * Null when review_records is absent from the JSON, so check it before iterating.
     */
    @SerializedName("review_records")
    public List<BindStudentReviewRecord> reviewRecords;
}
