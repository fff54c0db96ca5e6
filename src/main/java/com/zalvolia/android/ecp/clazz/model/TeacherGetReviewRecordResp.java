/*
 * Response model for review records. It holds a BaseResp, a list of ClassAndReviewRecords under
 * class_and_review_records, and an int count under total_cnt that reads as 0 when the key is
 * absent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TeacherGetReviewRecordResp implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("base_resp")
    public BaseResp baseResp;
    @SerializedName("class_and_review_records")
    public List<ClassAndReviewRecords> classAndReviewRecords;
    @SerializedName("total_cnt")
    public int totalCnt;
}
