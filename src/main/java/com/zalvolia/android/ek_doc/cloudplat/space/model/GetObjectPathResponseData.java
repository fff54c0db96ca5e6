/*
 * Payload of the object path reply, holding nested string lists together with a ListObjectEntities
 * value.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetObjectPathResponseData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Gson builds this from a JSON array of string arrays. An inner array can be empty, and the
     * outer list stays null when the key is absent.
     */
    public List<List<String>> paths;
    public ListObjectEntities entities;

    public GetObjectPathResponseData() {
    }
}
