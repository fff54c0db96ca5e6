/*
 * Record of one workflow run tied to a "vid". It holds the space name, template, commit, task
 * list, schedule, start and end times, callback URI and arguments, status, priority and run ID,
 * which Gson maps from mostly snake_case keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class WorkflowExecutionData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public String idc;
    @SerializedName("space_name")
    public String spaceName;
    public String vid;
    @SerializedName("template_id")
    public String templateId;
    @SerializedName("commit_id")
    public String commitId;
    @SerializedName("task_list_id")
    public String taskListId;
    /**
     * The times are kept as raw strings with no date parsing here, and status is also a String
     * rather than the WorkflowStatus enum.
     */
    @SerializedName("schedule_time")
    public String scheduleTime;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("callback_uri")
    public String callbackUri;
    @SerializedName("callback_args")
    public String callbackArgs;
    public String status;
    public int priority;
    @SerializedName("run_id")
    public String runId;
}
