/*
 * String-keyed maps of objects, teams and users that come with a listing; ListObjectResponseData
 * and ListTrashData each embed it as their entities field.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ListObjectEntities implements Serializable {

    /**
     * Static, so neither Java serialization nor Gson's default settings ever write this reference.
     */
    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    private static final long serialVersionUID = 0L;

    public Map<String, ObjectInfo> objects;

    public Map<String, TeamMeta> teams;

    public Map<String, UserInfo> users;
}
