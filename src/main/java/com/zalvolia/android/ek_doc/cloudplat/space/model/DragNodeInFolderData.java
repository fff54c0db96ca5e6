/*
 * Payload of a drag-in-folder reply with one field, newRank, which Gson reads from the key
 * new_rank as a String rather than a number.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DragNodeInFolderData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("new_rank")
    public String newRank;

    public DragNodeInFolderData() {
    }

}
