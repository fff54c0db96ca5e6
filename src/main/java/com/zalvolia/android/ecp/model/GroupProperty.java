/*
 * Organization context for a group: the organization, department and banji ids plus the
 * organization name. All are strings, unlike the long org ids in request classes such as
 * GetUserVisibleClassReq.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GroupProperty implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "org_id"
    )
    public String orgID;
    @com.google.gson.annotations.SerializedName(
            value = "department_id"
    )
    public String departmentID;
    @com.google.gson.annotations.SerializedName(
            value = "banji_id"
    )
    public String banjiID;
    @com.google.gson.annotations.SerializedName(
            value = "org_name"
    )
    public String orgName;
}
