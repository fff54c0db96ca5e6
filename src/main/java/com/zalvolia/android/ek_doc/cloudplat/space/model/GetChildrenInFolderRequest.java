/*
 * Request model for one page of a folder's children: page size, the folder token, a destination
 * team id, the last_label from the previous page and a hide_choice option, plus the Base block.
 * Every field but base carries ExcludedField(QUERY), while the ES variant tags its fields with
 * BODY.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetChildrenInFolderRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;


    /**
     * 分页大小
     */
    @ExcludedField(FieldType.QUERY)
    public Integer size;
    /**
     * 目录的token
     */
    @ExcludedField(FieldType.QUERY)
    public String token;


    @SerializedName("Base")
    public Base base;


    @SerializedName("dest_team_id")
    @ExcludedField(FieldType.QUERY)
    public String destTeamID;

    /**
     * 上次浏览的标签，分页加载下一页数据。
     */
    @SerializedName("last_label")
    @ExcludedField(FieldType.QUERY)
    public String lastLabel;


    /**
     * 隐藏选项
     */
    @SerializedName("hide_choice")
    @ExcludedField(FieldType.QUERY)
    public Integer hideChoice;

    private static final long serialVersionUID = 0L;
}
