/*
 * Holds the reply to a parent's request to bind a student. Its only payload is baseResp, which
 * Gson fills from the JSON key base_resp and leaves null when that key is absent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ParentApplyBindStudentResp implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("base_resp")
    public BaseResp baseResp;

    private static Class fieldTypeClassRef = FieldType.class;

}
