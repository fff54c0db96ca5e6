/*
 * One collaborator entry in a user list: an operator id and type, a display name, an avatar URL, a
 * role string and an invisible flag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Collaborator implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("avatar_url")
    public String avatarURL;
    /**
     * Boxed Boolean, so it is null when the reply omits it, which differs from false.
     */
    public Boolean invisible;
    public String name;
    @SerializedName("operator_id")
    public String operatorId;
    @SerializedName("operator_type")
    public int operatorType;
    public String role;
}
