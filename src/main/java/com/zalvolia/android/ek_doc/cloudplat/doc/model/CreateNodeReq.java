/*
 * Request model for creating a node. Comment, auth list, parent node and app id are tagged
 * FieldType.BODY, and the Base block has no tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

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
    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;
    @ExcludedField(FieldType.BODY)
    public String comment;
    /**
     * CreateABACPolicyReq's auth list holds strings, but this one holds Integer values under the
     * same "auth_list" key.
     */
    @SerializedName("auth_list")
    @ExcludedField(FieldType.BODY)
    public List<Integer> authList;
    @SerializedName("parent_node")
    @ExcludedField(FieldType.BODY)
    public String parentNode;
    /**
     * The key here is "app_id" with an underscore, whereas CreateDocReq and DeleteDocReq use
     * "app-id" tagged FieldType.HEADER.
     */
    @SerializedName("app_id")
    @ExcludedField(FieldType.BODY)
    public long appID;
    @SerializedName("Base")
    public Base base;

}
