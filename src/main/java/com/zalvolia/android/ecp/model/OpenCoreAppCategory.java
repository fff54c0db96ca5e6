/*
 * Names an app category by a numeric id and a display name, mapped to category_id and
 * category_name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OpenCoreAppCategory implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Defaults to 0 when the key is missing.
     */
    @SerializedName("category_id")
    public long categoryID;
    @SerializedName("category_name")
    public String categoryName;
}
