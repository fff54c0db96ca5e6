/*
 * Response for removing nodes from a folder: status and msg, a RemoveNodeInFolderRespData payload,
 * and the BaseResp under the key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 文件夹中移除节点
 */
@RpcKeep
public class RemoveNodeInFolderResponse implements Serializable {

    public int status;
    public String msg;
    /**
     * Null if the JSON carries no data key, so check it for null before reading successTokenList.
     */
    public RemoveNodeInFolderRespData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
