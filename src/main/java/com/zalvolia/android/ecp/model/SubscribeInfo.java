/*
 * One subscriber entry: a CalendarUserInfo plus an int color and a picked flag, which default to 0
 * and false when their keys are absent.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class SubscribeInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    public CalendarUserInfo subscriber;
    public int color;
    public boolean picked;

    private static Class fieldTypeClassRef = FieldType.class;
}
