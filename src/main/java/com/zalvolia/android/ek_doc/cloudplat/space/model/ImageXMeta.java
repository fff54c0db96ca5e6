/*
 * Bundles uri, tpl and format strings with a string-to-string query map; none of them has a
 * SerializedName, so each is keyed by its Java name.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ImageXMeta implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	
	public Map<String, String> query;
	
	public String uri;
	
	public String tpl;
	
	public String format;

}
