/*
 * Response carrying the shared base_resp header and a CustomGroupNodeTree under visible_tree. Gson
 * leaves visibleTree null when that key is absent, so callers must check it.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep()
public class GetUserVisibleDepartmentsResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @com.google.gson.annotations.SerializedName(
            value = "base_resp"
    )
    public com.zalvolia.android.ecp.model.BaseResp baseResp;
    @com.google.gson.annotations.SerializedName(
            value = "visible_tree"
    )
    public com.zalvolia.android.ecp.model.CustomGroupNodeTree visibleTree;
}
