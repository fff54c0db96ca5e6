/*
 * Gathers a query string, filters, paging and session values for a request model. Each field
 * except base and uID carries ExcludedField with FieldType.BODY, so the annotation splits the
 * fields into two groups, with base and uID alone left unmarked. Boxed types let any filter stay
 * null when unset.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class SearchObjectRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public Long appID;
    @SerializedName("Base")
    public Base base;
    /**
     * Both a single department and a departments list exist here; neither is derived from the
     * other, so each must be set on its own.
     */
    @ExcludedField(FieldType.BODY)
    public Integer department;
    @ExcludedField(FieldType.BODY)
    public List<Integer> departments;
    @ExcludedField(FieldType.BODY)
    public List<Integer> directions;
    @SerializedName("exclude_own_uid")
    @ExcludedField(FieldType.BODY)
    public List<String> excludeOwnUID;
    @SerializedName("folder_token")
    @ExcludedField(FieldType.BODY)
    public List<String> folderToken;
    @SerializedName("force_search_obj_type")
    @ExcludedField(FieldType.BODY)
    public List<Integer> forceSearchObjType;
    @SerializedName("from_es")
    @ExcludedField(FieldType.BODY)
    public Boolean fromES;
    @ExcludedField(FieldType.BODY)
    public List<Integer> grades;
    @SerializedName("is_stared")
    @ExcludedField(FieldType.BODY)
    public Boolean isStared;
    /**
     * Uses the same last_label key and String type as SearchObjectResponseData, so the value
     * returned there can be sent back here.
     */
    @SerializedName("last_label")
    @ExcludedField(FieldType.BODY)
    public String lastLabel;
    @SerializedName("object_type")
    @ExcludedField(FieldType.BODY)
    public List<Integer> objectType;
    @SerializedName("own_uid")
    @ExcludedField(FieldType.BODY)
    public List<String> ownUID;
    @SerializedName("page_ratios")
    @ExcludedField(FieldType.BODY)
    public List<Integer> pageRatios;
    @ExcludedField(FieldType.BODY)
    public String query;
    @SerializedName("recent_viewed")
    @ExcludedField(FieldType.BODY)
    public List<Long> recentViewed;
    /**
     * Shares the session_id key and String type with SearchObjectResponseData, so a returned
     * session id can be passed back unchanged.
     */
    @SerializedName("session_id")
    @ExcludedField(FieldType.BODY)
    public String sessionID;
    @ExcludedField(FieldType.BODY)
    public Integer size;
    @ExcludedField(FieldType.BODY)
    public Integer subject;
    @ExcludedField(FieldType.BODY)
    public List<Integer> subjects;
    @SerializedName("team_id")
    @ExcludedField(FieldType.BODY)
    public List<String> teamID;
    @SerializedName("uid")
    public String uID;

}
