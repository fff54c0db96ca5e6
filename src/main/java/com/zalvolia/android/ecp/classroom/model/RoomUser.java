/*
 * Carries one room participant's identity, organization and role as public fields under PascalCase
 * JSON keys. Role, type and member values stay raw integers, and nothing here converts them to
 * enums.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class RoomUser implements Serializable {
    /**
     * A fixed id stops Java serialization from deriving one from the class shape, so adding a
     * field does not by itself change the id.
     */
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("PortraitUrl")
    public String portraitUrl;

    @SerializedName("UserName")
    public String userName;

    @SerializedName("OrgId")
    public long orgId;

    @SerializedName("RoomRole")
    public int roomRole;

    @SerializedName("OrgType")
    public int orgType;

    @SerializedName("StudentId")
    public long studentId;

    @SerializedName("UserType")
    public int userType;

    @SerializedName("MemberType")
    public int memberType;

}
