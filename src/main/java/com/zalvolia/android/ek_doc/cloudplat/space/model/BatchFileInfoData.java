/*
 * Payload of the batch file-info reply, with two string-keyed maps, one of PreviewFileData and one
 * of UserInfo, read from the keys files and users.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BatchFileInfoData implements Serializable {
    private static final long serialVersionUID = 0L;
    
    /**
     * 文件信息
     */
    public Map<String, PreviewFileData> files;
    
    /**
     * 用户信息
     */
    public Map<String, UserInfo> users;
    private static Class fieldTypeClassRef = FieldType.class;
}
