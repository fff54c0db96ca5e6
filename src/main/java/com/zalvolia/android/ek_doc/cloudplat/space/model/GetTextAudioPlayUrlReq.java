/*
 * Asks for the play address of one audio item: audioID is written under "audio_id" and base under
 * "Base", and neither field has an ExcludedField tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetTextAudioPlayUrlReq implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("audio_id")
	
	public String audioID;
	@SerializedName("Base")
	
	public Base base;

}
