/*
 * Reply to a trash deletion carrying a numeric status, a message string and the BaseResp block
 * that Gson reads from the capitalised key BaseResp; there is no data payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeleteTrashResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    public int status;

    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public DeleteTrashResponse() {
    }

}
