/*
 * Reply to a friend application, carrying the application's long id and the shared BaseResp
 * status.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StartFriendApplyResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("apply_id")
    public long applyID;
    /**
     * baseResp is null when its key is absent, so read it with a null check.
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;

    private static Class fieldTypeClassRef = FieldType.class;
}
