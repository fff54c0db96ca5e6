/*
 * Request for the members of a class. The class id and a list of member types form the body, while
 * the org, user, student and member-type ids are flagged as headers.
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
public class ParentGetClassMemberReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-org-id")
    public long orgID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-user-id")
    public long userID;

    @SerializedName("class_id")
    public long classID;

    /**
     * Gson writes a null list as no member_types key at all, and an empty list as an empty JSON
     * array.
     */
    @SerializedName("member_types")
    public List<Integer> memberTypes;

    /**
     * Spelled X-EK-Student-ID with a capital D, unlike X-EK-Student-Id elsewhere.
     */
    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-EK-Student-ID")
    public long studentID;

    @ExcludedField(FieldType.HEADER)
    @SerializedName("X-ek-member-type")
    public long memberType;

    private static Class fieldTypeClassRef = FieldType.class;

}
