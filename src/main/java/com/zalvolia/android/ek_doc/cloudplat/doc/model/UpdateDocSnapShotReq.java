/*
 * Request that stores a document snapshot: doc ID, version number, raw content as a ByteBuffer,
 * author list and Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

@RpcKeep
public class UpdateDocSnapShotReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Keys here are capitalized ("DocID", "Version", "Content", "Authors"), unlike the snake_case
     * keys in most request classes.
     */
    @SerializedName("DocID")
    public String docID;
    /**
     * A primitive int, sent as 0 when never set.
     */
    @SerializedName("Version")
    public int version;
    @SerializedName("Content")
    public ByteBuffer content;
    @SerializedName("Authors")
    public List<HistoryAuthor> authors;
    @SerializedName("Base")
    public Base base;
}
