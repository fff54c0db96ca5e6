/*
 * Request that creates a task. It has the same body fields as CreateOrUpdateUserTaskDraftReq plus
 * a request_id string. userId, orgId and memberType are tagged ExcludedField(FieldType.HEADER), so
 * they are marked as X-ek header values instead of body keys. headers carries any further request
 * headers as a name to value-list map.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * confirmAction is an int, so Gson writes a number such as 2, unlike ConfirmAction, whose
 * constants serialize as strings such as "2". ConfirmAction.findByValue converts that number back
 * to a constant.
 */
@RequestModel
@RpcKeep
public class CreateTaskReq implements Serializable {
    /**
     * With the ID fixed at zero, serialized instances stay readable after fields change, and the
     * new fields take their defaults.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 任务类型
     */
    public int type;
    /**
     * 任务标题
     */
    public String title;
    /**
     * 任务接收者
     */
    public List<Receiver> receivers;
    /**
     * 执行模式
     */
    @SerializedName("execute_mode")
    public TaskExecuteMode executeMode;
    /**
     * 开始时间
     */
    @SerializedName("start_date")
    public long startDate;
    /**
     * 结束时间
     */
    @SerializedName("end_date")
    public long endDate;
    /**
     * 确认动作
     */
    @SerializedName("confirm_action")
    public int confirmAction;
    /**
     * 任务内容
     */
    @SerializedName("notice_content")
    public NoticeContent noticeContent;
    /**
     * X-ek-user-id
     */
    @SerializedName("X-ek-user-id")
    @ExcludedField(FieldType.HEADER)
    public long userId;
    /**
     * X-ek-org-id
     */
    @SerializedName("X-ek-org-id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;
    /**
     * X-ek-member-type
     */
    @SerializedName("X-ek-member-type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;
    /**
     * request headers
     */
    public Map<String, List<String>> headers;
    /**
     * request_id
     */
    @SerializedName("request_id")
    public String requestId;
}
