/*
 * Request body, tagged RequestModel, naming objects by a single token or by a token list. base,
 * appToken and userID carry no ExcludedField marker, and the rest carry
 * ExcludedField(FieldType.BODY).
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
public class DeleteObjectRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public Long appID;
    /**
     * The key is app-token with a hyphen, matching CreateObjectRequest.
     */
    @SerializedName("app-token")
    public String appToken;
    @SerializedName("Base")
    public Base base;
    /**
     * spaceObjectID is sent as obj_token and spaceObjectIDList as obj_token_list.
     */
    @SerializedName("obj_token")
    @ExcludedField(FieldType.BODY)
    public String spaceObjectID;
    @SerializedName("obj_token_list")
    @ExcludedField(FieldType.BODY)
    public List<String> spaceObjectIDList;
    @SerializedName("user_id")
    public String userID;
}
