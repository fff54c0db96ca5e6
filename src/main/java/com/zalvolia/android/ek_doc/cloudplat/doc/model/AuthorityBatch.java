/*
 * One batch of authority records: list holds the AuthorityInfo entries and total a separate count.
 * Nothing in the class keeps total equal to list.size().
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AuthorityBatch implements Serializable {
	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;

	public long total;

	public List<AuthorityInfo> list;

}
