/*
 * Request for a page of the user's groups. roleOption maps to role_option, while limit and cursor
 * have no SerializedName, so Gson uses their field names as JSON keys.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserGroupsReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "role_option"
    )
    public int roleOption;
    public long limit;
    public long cursor;
}
