/*
 * Holds four int fields x, y, width and height and a long pageId under key page_id; all are
 * primitives, so any key missing from the JSON reads as 0.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Region implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int height;
    @SerializedName("page_id")
    public long pageId;
    public int width;
    public int x;
    public int y;

}
