/*
 * Response to starting a review workflow. status and msg come from lowercase keys and baseResp
 * from "BaseResp", with no further payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class StartReviewWorkflowResponse implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	public int status;

	public String msg;

	@SerializedName("BaseResp")
	public BaseResp baseResp;

}
