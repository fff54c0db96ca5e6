/*
 * Template descriptor read from JSON, holding a display name, template code, config code and cover
 * image URL.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Template implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	public String name;

	/**
	 * 模板ID
	 */
	@SerializedName("template_code")
	public String templateCode;

	/**
	 * Read from "template_config_code" and separate from templateCode; both are plain strings left
	 * null when absent.
	 */
	@SerializedName("template_config_code")
	public String templateConfigCode;

	@SerializedName("cover_img_url")
	public String coverImgUrl;

}
