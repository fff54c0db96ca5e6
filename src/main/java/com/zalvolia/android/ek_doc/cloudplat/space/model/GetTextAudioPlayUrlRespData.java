/*
 * Carries two play addresses for an audio item, read from "play_url" and "play_url_back". Either
 * one stays null when the reply leaves its key out.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetTextAudioPlayUrlRespData implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("play_url")
	
	public String playUrl;
	@SerializedName("play_url_back")
	
	public String playUrlBack;

}
