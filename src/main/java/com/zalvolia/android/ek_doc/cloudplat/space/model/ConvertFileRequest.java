/*
 * Request body, tagged RequestModel, for a file conversion call: ids, tokens, a title and layout
 * options. Every instance field except base carries ExcludedField(FieldType.BODY), so base is the
 * only unmarked member. The numeric ids are primitive longs and default to 0 when unset. direction
 * and pageRatio are boxed Integers that can stay null.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class ConvertFileRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public long appID;
    @SerializedName("Base")
    public Base base;
    @ExcludedField(FieldType.BODY)
    public long department;
    @SerializedName("dest_team_id")
    @ExcludedField(FieldType.BODY)
    public String destTeamID;
    /**
     * Boxed, so unlike grade or subject it can be left null instead of being forced to 0.
     */
    @ExcludedField(FieldType.BODY)
    public Integer direction;
    @ExcludedField(FieldType.BODY)
    public long grade;
    @SerializedName("obj_token")
    @ExcludedField(FieldType.BODY)
    public String objToken;
    @SerializedName("page_ratio")
    @ExcludedField(FieldType.BODY)
    public Integer pageRatio;
    @SerializedName("parent_token")
    @ExcludedField(FieldType.BODY)
    public String parentToken;
    @ExcludedField(FieldType.BODY)
    public long subject;
    @SerializedName("task_type")
    @ExcludedField(FieldType.BODY)
    public long taskType;
    @ExcludedField(FieldType.BODY)
    public String title;
}
