/*
 * Monthly schedule: a list of day numbers as boxed Short values plus a time string, both stored
 * unchecked and null when the key is absent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TaskMonthCycleExecuteConfig implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	public List<Short> days;
	public String time;

}
