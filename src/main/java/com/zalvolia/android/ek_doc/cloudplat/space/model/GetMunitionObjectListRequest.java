/*
 * Request model for one page of munition objects: page size, tag conditions, last_label from the
 * previous page, order by asc and rank, a search name, object types, app id, an ancestor token,
 * subject and department, plus Base. Every field but base is tagged ExcludedField(QUERY), and
 * every number is boxed, so any filter can be left null. Object types go under obj_types here, not
 * object_types as in the children and tree requests.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class GetMunitionObjectListRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * 分页大小
     */
    @ExcludedField(FieldType.QUERY)
    public Integer size;

    /**
     * 标签过滤条件
     */
    @SerializedName("tag_condition")
    @ExcludedField(FieldType.QUERY)
    public List<FilterTagGroupOrList> tagCondition;

    /**
     * 上次分页列表中最后一个节点的 label。
     */
    @SerializedName("last_label")
    @ExcludedField(FieldType.QUERY)
    public String lastLabel;
    /**
     * 分页排序规则
     */
    @ExcludedField(FieldType.QUERY)
    public Integer asc;
    /**
     * No SerializedName, so it is sent as rank, just as asc, size, subject and department go under
     * their Java names.
     */
    @ExcludedField(FieldType.QUERY)
    public Integer rank;

    /**
     * 搜索关键字
     */
    @SerializedName("search_name")
    @ExcludedField(FieldType.QUERY)
    public String searchName;

    /**
     * 需要拉取的对象类型
     */
    @ExcludedField(FieldType.QUERY)

    @SerializedName("obj_types")
    public List<Integer> objectTypes;

    /**
     * 企业id
     */

    @SerializedName("app_id")
    @ExcludedField(FieldType.QUERY)
    public Long appID;

    /**
     * 父节点的 node_id
     */
    @SerializedName("ancestor_token")
    @ExcludedField(FieldType.QUERY)
    public String ancestorToken;

    @SerializedName("Base")
    public Base base;

    @ExcludedField(FieldType.QUERY)
    public Integer subject;

    @ExcludedField(FieldType.QUERY)
    public Integer department;


    private static final long serialVersionUID = 0L;
}
