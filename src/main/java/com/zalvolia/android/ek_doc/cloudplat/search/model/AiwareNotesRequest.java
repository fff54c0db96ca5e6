/*
 * Request for notes that sends a Base header with three long identifiers, under the capitalised
 * keys AiwareID, RoomID and UserID.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AiwareNotesRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * All three ids are primitive longs, so an id left unset is sent as 0 rather than omitted.
     */
    @SerializedName("AiwareID")
    public long aiwareID;

    @SerializedName("Base")
    public Base base;

    @SerializedName("RoomID")
    public long roomID;

    @SerializedName("UserID")
    public long userID;

    public AiwareNotesRequest() {
    }
}
