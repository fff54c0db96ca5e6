/*
 * Pairs an application id with an int action mode, read and written by Gson under the keys
 * action_mode and app_id.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ApplicationUpdateInfo implements Serializable {
    /**
     * Java serialization version id; changing it stops previously serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("action_mode")
    public int actionMode;

    @SerializedName("app_id")
    public long appID;
}
