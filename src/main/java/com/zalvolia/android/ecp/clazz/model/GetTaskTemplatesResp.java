/*
 * Response model returning the task template list under task_templates with the base status. The
 * list is null when that key is absent, so callers must check it before iterating.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetTaskTemplatesResp implements Serializable {
    private static Class clazz = FieldType.class;
    @SerializedName(value="base_resp")
    public BaseResp baseResp;
    @SerializedName(value="task_templates")
    public List<TaskTemplate> taskTemplates;
    private static final long serialVersionUID = 0L;
}
