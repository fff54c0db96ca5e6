/*
 * Request that sets up authority for an object: the creator as an Operator, the object, a
 * primitive long app_id that holds 0 when unset, the list of collaborators and the Base block; it
 * is not annotated RequestModel.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class InitObjectAuthorityRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public Operator creator;

    public Object object;

    @SerializedName("app_id")
    public long appId;

    public List<Collaborator> collaborators;

    @SerializedName("Base")
    public Base base;
}
