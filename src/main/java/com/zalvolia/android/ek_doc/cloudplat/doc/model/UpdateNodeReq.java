/*
 * Request model for updating a node. It holds a Base header with no extra mark, plus five fields
 * (app id, auth list, comment, id, status), each marked ExcludedField for FieldType.BODY.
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
public class UpdateNodeReq implements Serializable {
    /**
     * The serialVersionUID is fixed at 0 for Java serialization; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * This is a boxed Long, so an app id that is never set stays null rather than 0.
     */
    @ExcludedField(FieldType.BODY)
    @SerializedName("app_id")
    public Long appID;

    @ExcludedField(FieldType.BODY)
    @SerializedName("auth_list")
    public List<Integer> authList;

    @SerializedName("Base")
    public Base base;

    @ExcludedField(FieldType.BODY)
    public String comment;

    @SerializedName("id")
    @ExcludedField(FieldType.BODY)
    public String iD;

    /**
     * This is a boxed Integer, so null means no status was given, which is distinct from a status
     * of 0.
     */
    @ExcludedField(FieldType.BODY)
    public Integer status;

    public UpdateNodeReq() {
    }
}
