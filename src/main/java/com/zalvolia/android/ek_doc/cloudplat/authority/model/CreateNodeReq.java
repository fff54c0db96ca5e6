/*
 * Request model for creating a node under an app. It carries the app id, a comment, integer
 * authority codes and the parent node's id, with Base under "Base". Every field except base is
 * marked ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class CreateNodeReq implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public long appID;

    @ExcludedField(FieldType.BODY)
    public String comment;

    @SerializedName("auth_list")
    @ExcludedField(FieldType.BODY)
    public List<Integer> authList;

    @SerializedName("parent_node")
    @ExcludedField(FieldType.BODY)
    public String parentNode;

    private static Class fieldTypeClassRef = FieldType.class;
}
