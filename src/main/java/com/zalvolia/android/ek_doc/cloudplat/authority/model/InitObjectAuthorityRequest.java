/*
 * Request that sets up authority for an object. It carries Base, the creator as an Operator, the
 * app id, the object and its initial Collaborator list. appId is a primitive long, so it is 0
 * unless set.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class InitObjectAuthorityRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("Base")
    public Base base;

    public Operator creator;

    @SerializedName("app_id")
    public long appId;

    public Object object;

    public List<Collaborator> collaborators;

    private static Class fieldTypeClassRef = FieldType.class;
}
