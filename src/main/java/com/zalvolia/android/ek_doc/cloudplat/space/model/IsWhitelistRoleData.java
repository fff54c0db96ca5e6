/*
 * Holds a two-level map of Boolean values, keyed first by an outer string and then by an inner
 * string; after a read, either level can be missing.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class IsWhitelistRoleData implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	
	public Map<String, Map<String, Boolean>> roles;

}
