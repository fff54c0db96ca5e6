/*
 * Response model returning the user's TaskDraft under task_draft with the base status. The draft
 * is null when the key is missing, and callers must handle that case.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetUserTaskDraftResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    @SerializedName(value="task_draft")
    public TaskDraft taskDraft;
    private static final long serialVersionUID = 0L;
}
