/*
 * Request model for changing a class. It holds an avatar ResourceInfo, the classID, grade id list,
 * name and integer subjects, plus member type, org id and user id tagged
 * ExcludedField(FieldType.HEADER).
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
public class TeacherModifyClassReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Null by default, and Gson then leaves avatar out along with any other unset object or list
     * field. class_id and the three identity longs are written even when they are 0.
     */
    public ResourceInfo avatar;
    @SerializedName("class_id")
    public long classID;
    @SerializedName("grade_ids")
    public List<Long> gradeIDs;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;
    public String name;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;
    public List<Integer> subjects;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;
}
