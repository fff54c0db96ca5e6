/*
 * Request model for changing a game's name and status by game_id. Its excluded fields use
 * FieldType.QUERY, a tag no other class in these files uses, while game_id, Base and Updater carry
 * no tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class UpdateEGameRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("game_id")
    public String gameID;

    @ExcludedField(FieldType.QUERY)
    public String name;

    /**
     * A boxed Integer, so a null status is distinct from sending 0.
     */
    @ExcludedField(FieldType.QUERY)
    public Integer status;


    @SerializedName("Base")
    public Base base;
    @SerializedName("Updater")
    public String updater;

}
