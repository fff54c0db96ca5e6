/*
 * Gson-mapped reference to a survey by id and business type, both longs; Task holds one as
 * surveyContent.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SurveyContent implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("survey_id")
	public long surveyId;
	@SerializedName("biz_type")
	public long bizType;

}
