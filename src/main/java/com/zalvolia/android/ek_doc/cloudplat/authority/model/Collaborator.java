/*
 * Serializable holder for one collaborator's user details, used in the collaborators list of
 * InitObjectAuthorityRequest. Gson reads avatar_url, operator_id and operator_type by their
 * snake_case keys, and the other fields by their own names.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Collaborator implements Serializable {
    private static final long serialVersionUID = 0L;

    /** 用户信息 */
    @SerializedName("avatar_url")
    public String avatarURL;

    public String name;

    public String role;

    @SerializedName("operator_id")
    public String operatorId;

    @SerializedName("operator_type")
    public int operatorType;

    /**
     * A boxed Boolean, so it stays null when the JSON omits the field, which is distinct from
     * false.
     */
    public Boolean invisible;

    private static Class fieldTypeClassRef = FieldType.class;
}
