/*
 * Batch stats reply: a status block plus stats keyed by task record id.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MGetTaskRecordStatResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Gson turns JSON keys like "42" into Long keys, so get(42L) finds them. An id with no entry
     * gives null.
     */
    public Map<Long, TaskRecordStat> stats;
    @SerializedName("base_resp") public BaseResp baseResp;
}
