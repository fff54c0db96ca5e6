/*
 * Request model naming one asynchronous clone task by its id, together with the shared Base block,
 * each under its SerializedName key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetAsyncCloneObjectReq implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;


    /**
     * Sent as task_id; it stays null unless the caller sets it.
     */
    @SerializedName("task_id")
    public String taskID;

    private static final long serialVersionUID = 0L;
}
