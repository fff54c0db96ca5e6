/*
 * Serializable holder for one job's name, which Gson reads from the JSON key name. It has no other
 * instance fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

/** 日常工作相关 */
@RpcKeep
public class JobInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    /** 岗位名称 */
    public String name;

    private static Class fieldTypeClassRef = FieldType.class;
}
