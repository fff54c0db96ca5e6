/*
 * Recurring schedule: an int cycleType plus optional day, week and month configs. Nothing here
 * ties cycleType to which config is set, so any of the three may be null and readers must check.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TaskCycleExecuteConfig implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("cycle_type")
	public int cycleType;
	@SerializedName("day_config")
	public TaskDayCycleExecuteConfig dayConfig;
	@SerializedName("week_config")
	public TaskWeekCycleExecuteConfig weekConfig;
	@SerializedName("month_config")
	public TaskMonthCycleExecuteConfig monthConfig;

}
