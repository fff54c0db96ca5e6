/*
 * Holds a notes reply: a BaseResp block, a Description string, a Status code and a Notes list of
 * AiwareCollection entries, all under capitalised keys.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AiwareNotesResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    @SerializedName("Description")
    public String description;

    /**
     * This list is null, not empty, when the reply has no Notes key, so check it before iterating.
     */
    @SerializedName("Notes")
    public List<AiwareCollection> notes;

    /**
     * The key here is a capitalised Status, unlike the lowercase status key in the doc model
     * responses.
     */
    @SerializedName("Status")
    public int status;

    public AiwareNotesResponse() {
    }
}
