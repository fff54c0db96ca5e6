/*
 * Response body with a base_resp object and a month_event_list of MonthEvent entries, each public
 * field bound by Gson to its snake_case key.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class YearEventListResp implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	@SerializedName("base_resp")
	public BaseResp baseResp;

	/**
	 *每个月的事件列表
	 */
	@SerializedName("month_event_list")
	public List<MonthEvent> monthEventList;
}
