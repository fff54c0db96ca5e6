/*
 * Holds the reply to the student-name check: a base response, a student count and a list of family
 * key options.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ParentCheckStudentNameResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("base_resp")
    public BaseResp baseResp;

    /**
     * A primitive int stays 0 when the JSON omits student_cnt, while familyKeyOptions stays null
     * in that case, so callers should check it before iterating.
     */
    @SerializedName("student_cnt")
    public int studentCnt;

    @SerializedName("family_key_options")
    public List<FamilyKeyOption> familyKeyOptions;

    private static Class fieldTypeClassRef = FieldType.class;

}
