/*
 * Execution settings of a task: an int executeType alongside an optional timing config and an
 * optional cycle config. The two nested objects may each be null, and nothing here checks them
 * against executeType.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TaskExecuteMode implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("execute_type")
	public int executeType;
	@SerializedName("timing_config")
	public TaskTimingExecuteConfig timingConfig;
	@SerializedName("cycle_config")
	public TaskCycleExecuteConfig cycleConfig;

}
