/*
 * Request body carrying calendar IDs, per-month time ranges and the requesting user's info; Gson
 * binds each public field to its snake_case key, such as calendar_id_list. With Gson's default
 * settings, fields left null are omitted from the output.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class YearEventListReq implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	/**
	 *日历ID列表
	 */
	@SerializedName("calendar_id_list")
	public List<Long> calendarIDList;

	/**
	 *月份的时间范围
	 */
	@SerializedName("month_time_range")
	public List<MonthTimeRange> monthTimeRange;

	/**
	 *当前的用户信息
	 */
	@SerializedName("request_user_info")
	public CurUserInfo requestUserInfo;
}
