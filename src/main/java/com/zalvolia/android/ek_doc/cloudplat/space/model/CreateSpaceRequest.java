/*
 * Request body naming a space and giving its int type under space_type. name has no
 * SerializedName, so Gson's default naming writes it as name.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateSpaceRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class<?> fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    public String name;
    @SerializedName("space_type")
    public int spaceType;
}
