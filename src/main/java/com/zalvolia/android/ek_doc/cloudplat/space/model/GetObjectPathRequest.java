/*
 * Holds the request for an object's path. It pairs two snake_case keys marked ExcludedField with
 * FieldType.QUERY with two PascalCase keys that carry no such mark.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class GetObjectPathRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    /**
     * The Java name spaceObjectID is sent under the key obj_token.
     */
    @SerializedName("obj_token")
    @ExcludedField(FieldType.QUERY)
    public String spaceObjectID;
    @SerializedName("team_id")
    @ExcludedField(FieldType.QUERY)
    public String teamID;
    /**
     * A null value omits FromResourceCenter, so false reaches the body only when set explicitly.
     */
    @SerializedName("FromResourceCenter")
    public Boolean fromResourceCenter;
    /**
     * With Gson's defaults a null list omits RootNodeIDList, and an empty list is sent as [].
     */
    @SerializedName("RootNodeIDList")
    public List<String> rootNodeIDList;

    public GetObjectPathRequest() {
    }
}
