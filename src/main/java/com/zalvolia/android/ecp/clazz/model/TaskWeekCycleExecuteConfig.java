/*
 * Holds a list of short day values and a time string, which Gson maps under the plain keys days
 * and time.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TaskWeekCycleExecuteConfig implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;
    public List<Short> days;
    public String time;
}
