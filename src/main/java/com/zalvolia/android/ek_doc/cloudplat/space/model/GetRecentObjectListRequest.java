/*
 * Holds the request for the recent-object list, with a Base header plus folder, team, kind and
 * paging filters. Every field except base is marked ExcludedField with FieldType.QUERY, and every
 * one is boxed or a String, so unset values stay null and are omitted by default.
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
public class GetRecentObjectListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @SerializedName("folder_token")
    @ExcludedField(FieldType.QUERY)
    public String folderToken;
    @ExcludedField(FieldType.QUERY)
    public Integer size;
    @ExcludedField(FieldType.QUERY)
    public Boolean shared;
    /**
     * Same key as in GetMyObjectListRequest. It is a String label rather than a numeric page.
     */
    @SerializedName("last_label")
    @ExcludedField(FieldType.QUERY)
    public String lastLabel;
    /**
     * The key keeps the spelling is_stared. A null value is omitted, so false must be set to be
     * sent.
     */
    @SerializedName("is_stared")
    @ExcludedField(FieldType.QUERY)
    public Boolean isStared;
    @SerializedName("team_id")
    @ExcludedField(FieldType.QUERY)
    public String teamID;
    @SerializedName("obj_kind")
    @ExcludedField(FieldType.QUERY)
    public Integer objKind;

    public GetRecentObjectListRequest() {
    }
}
