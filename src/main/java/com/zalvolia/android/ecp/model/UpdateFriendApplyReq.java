/*
 * Request body naming a friend application by apply_id and giving the int status to set. status
 * has no SerializedName, so its JSON key is its field name.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateFriendApplyReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "apply_id")
    public long applyID;

    public int status;

}
