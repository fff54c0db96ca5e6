/*
 * Payload of the history response; Gson reads the JSON array groups into historyGroups, a list of
 * DocHistoryGroup entries, so the Java name differs from the wire key.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetHistoryData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("groups")
    public List<DocHistoryGroup> historyGroups;
}
