/*
 * Payload holding only a child count under the key count; as a primitive int it reads 0 when the
 * key is missing.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class GetChildrenCountInFolderData implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    public int count;

    private static final long serialVersionUID = 0L;

}
