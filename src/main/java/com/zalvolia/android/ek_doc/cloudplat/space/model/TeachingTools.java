/*
 * Describes a teaching-tool page. It holds a name, a page URL and type, a config key, a list of
 * strings from "pick_url_params", and display properties held in ModalProps.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TeachingTools implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	public String name;

	@SerializedName("page_url")
	public String pageURL;

	@SerializedName("page_type")
	public String pageType;

	@SerializedName("config_code_tos_key")
	public String configCodeTosKey;

	/**
	 * Null when the key is absent, so guard it before iterating.
	 */
	@SerializedName("pick_url_params")
	public List<String> pickURLParams;

	@SerializedName("modal_props")
	public ModalProps modalProps;

}
