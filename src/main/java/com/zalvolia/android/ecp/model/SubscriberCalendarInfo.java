/*
 * Pairs a Calendar with a subscribed flag; under Gson the flag reads false when its key is
 * missing.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class SubscriberCalendarInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    public Calendar calendar;
    public boolean subscribed;

    private static Class fieldTypeClassRef = FieldType.class;
}
