/*
 * Payload of the batch resource fetch reply: the Resource entries under JSON key resources, null
 * if that key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchGetResourceData implements Serializable {
    private static final long serialVersionUID = 0L;
    
    public List<Resource> resources;
    private static Class fieldTypeClassRef = FieldType.class;
}
