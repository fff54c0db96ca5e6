/*
 * Holds two maps with string keys, one of ObjectInfo and one of SearchUserInfo;
 * SearchObjectResponseData carries it next to objectList.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class SearchObjectEntities implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public Map<String, ObjectInfo> objects;
    public Map<String, SearchUserInfo> users;

}
