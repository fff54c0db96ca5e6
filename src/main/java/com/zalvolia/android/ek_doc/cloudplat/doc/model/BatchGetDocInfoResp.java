/*
 * Reply to the batch document-info call: BaseResp metadata, an integer status with a message, and
 * DocInfo records keyed by string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BatchGetDocInfoResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    /**
     * If the reply has no data key, this stays null rather than becoming an empty map.
     */
    public Map<String, DocInfo> data;
    public String msg;
    public int status;
}
