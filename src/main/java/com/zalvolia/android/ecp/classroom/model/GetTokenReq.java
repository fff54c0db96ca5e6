/*
 * Request for a room token, naming the room, the user, an int role and a user name.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetTokenReq implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("RoomId")
    public long roomId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("Role")
    public int role;

    @SerializedName("UserName")
    public String userName;

    @SerializedName("Base")
    public Base base;

    /**
     * This header-tagged value is a separate field from the body UserId above. The two are set
     * independently and need not match.
     */
    @SerializedName("X-EK-User-Id")
    @ExcludedField(FieldType.HEADER)
    public long loginUserId;
}
