/*
 * Holds an object configuration as Gson reads it: an app ID, a config string, a team ID, a scene
 * description and a source code, with snake_case keys for the renamed fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public class ObjConfig implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    @SerializedName("app_id")
    public int appID;
    public java.lang.String config;
    @SerializedName("team_id")
    public java.lang.String teamID;
    @SerializedName("scene_desc")
    public java.lang.String sceneDesc;
    /**
     * Like appID, source is a primitive int, so a missing key reads as 0.
     */
    public int source;


    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
