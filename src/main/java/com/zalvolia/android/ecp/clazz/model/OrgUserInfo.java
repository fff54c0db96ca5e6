/*
 * Org details for a user: name, type code, id, status code and icon URL.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OrgUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("org_name") public String orgName;
    /**
     * orgType and orgStatusFieldScope are raw ints. OrgType.findByValue and
     * OrgStatusFieldScope.findByValue convert them and return null for unlisted codes.
     */
    @SerializedName("org_type") public int orgType;
    @SerializedName("org_id") public long orgID;
    @SerializedName("org_status_field_scope") public int orgStatusFieldScope;
    @SerializedName("org_icon_url") public String orgIconURL;
}
