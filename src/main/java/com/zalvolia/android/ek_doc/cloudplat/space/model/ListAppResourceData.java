/*
 * Holds a list of Resource items and a long total, both keyed by their Java names; total reads as
 * 0 when the reply omits it.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ListAppResourceData implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	
	public List<Resource> resources;
	
	public long total;

}
