/*
 * Request model that fetches one task by its numeric id. The usual organization, user and
 * member-type values are tagged as header fields.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetTaskByIdReq implements Serializable {
    private static Class clazz = FieldType.class;
    @ExcludedField(value=FieldType.HEADER)
    @SerializedName(value="X-ek-org-id")
    public long orgId;
    @ExcludedField(value=FieldType.HEADER)
    @SerializedName(value="X-ek-user-id")
    public long userId;
    @ExcludedField(value=FieldType.HEADER)
    @SerializedName(value="X-ek-member-type")
    public long memberType;
    /**
     * There is no SerializedName, so the key is plain "id". An unset id stays 0.
     */
    public long id;
    private static final long serialVersionUID = 0L;
}
