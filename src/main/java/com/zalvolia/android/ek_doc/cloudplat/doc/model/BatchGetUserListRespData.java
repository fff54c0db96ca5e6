/*
 * Payload of the user-list reply: a map from string keys to lists of Collaborator entries, read
 * from the JSON key list.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class BatchGetUserListRespData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public Map<String, List<Collaborator>> list;
}
