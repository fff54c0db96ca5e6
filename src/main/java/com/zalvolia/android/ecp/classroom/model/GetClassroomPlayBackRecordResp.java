/*
 * Reply giving a playback URL string, two int authority codes and the shared BaseResp.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetClassroomPlayBackRecordResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("PlaybackUrl")
    public String playbackUrl;

    /**
     * Both authority fields are plain int with no enum here to decode them, and each stays 0 when
     * its key is missing.
     */
    @SerializedName("RecordAuthority")
    public int recordAuthority;

    @SerializedName("PlayBackAuthority")
    public int playBackAuthority;

    /**
     基础回包字段
     */
    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public GetClassroomPlayBackRecordResp() {


    }
}
