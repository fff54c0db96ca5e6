/*
 * Records an audit, a modifier, changed field names and operation logs with a snapshot id and two
 * long times. createTime and lastUpdateTime are primitives, so absent keys read as 0, not null.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Snapshot implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public Audit audit;
    @SerializedName("changed_fields")
    public List<String> changedFields;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("last_update_time")
    public long lastUpdateTime;
    public Modifier modifier;
    @SerializedName("op_logs")
    public List<OpLog> opLogs;
    @SerializedName("snapshot_id")
    public String snapshotId;

}
