/*
 * Request that binds a list of operators of one type to a node; node_id, operator_ids and
 * operator_type are each tagged by ExcludedField with FieldType.BODY, while Base is not.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class BindNodeReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("node_id")
    @ExcludedField(value = FieldType.BODY)
    public String nodeID;
    @SerializedName("operator_ids")
    @ExcludedField(value = FieldType.BODY)
    public List<String> operatorIDs;
    /**
     * Primitive int, so an unset type is 0 rather than null.
     */
    @SerializedName("operator_type")
    @ExcludedField(value = FieldType.BODY)
    public int operatorType;
}
