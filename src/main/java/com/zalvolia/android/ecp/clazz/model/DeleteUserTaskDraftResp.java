/*
 * Reply to a draft deletion. It holds only the base_resp status block.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteUserTaskDraftResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
