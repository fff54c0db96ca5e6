/*
 * A single time string for timed execution, the same shape as TaskDayCycleExecuteConfig; the text
 * is stored as received, without parsing.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class TaskTimingExecuteConfig implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public String time;

}
