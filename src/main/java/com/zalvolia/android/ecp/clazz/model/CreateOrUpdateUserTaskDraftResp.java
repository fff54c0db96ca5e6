/*
 * Reply to saving a task draft. Only the base_resp status block comes back, with no draft ID.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateOrUpdateUserTaskDraftResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * base_resp
     */
    @SerializedName("base_resp")
    public BaseResp baseResp;
}
