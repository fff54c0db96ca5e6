/*
 * Request holding only the role name, written under the key "name"; it carries no CurUserInfo,
 * unlike the calendar and event requests.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class CreatePersonRoleReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * 角色名称
     */
    public String name;
}
