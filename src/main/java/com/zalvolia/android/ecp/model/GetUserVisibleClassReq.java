/*
 * Request scoped to one organization by orgID (org_id), with a closeVisibility flag under
 * close_visibility. Both are primitives, so unset values serialize as 0 and false.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserVisibleClassReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "org_id"
    )
    public long orgID;
    @com.google.gson.annotations.SerializedName(
            value = "close_visibility"
    )
    public boolean closeVisibility;
}
