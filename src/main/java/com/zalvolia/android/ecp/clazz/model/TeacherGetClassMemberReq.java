/*
 * Request model for listing the members of one class, given by classID. The three X-ek- identity
 * values are each tagged ExcludedField(FieldType.HEADER).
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
public class TeacherGetClassMemberReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("class_id")
    public long classID;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;
    /**
     * List of integer member types sent as member_types. It is distinct from the single long
     * memberType value declared just above it, and it is omitted while null.
     */
    @SerializedName("member_types")
    public List<Integer> memberTypes;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;
}
