/*
 * Request naming the user whose friendship is deleted, as a long under "to_user_id"; the acting
 * user is not part of this body.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteUserFriendReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * to_user_id
     */
    @SerializedName("to_user_id")
    public long toUserID;
}
