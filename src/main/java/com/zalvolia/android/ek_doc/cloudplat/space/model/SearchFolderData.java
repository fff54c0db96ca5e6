/*
 * Payload of a folder search. list holds SearchFolderInfo entries and entities holds a
 * ListObjectEntities, both read from keys named after the fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchFolderData implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	public List<SearchFolderInfo> list;

	public ListObjectEntities entities;

}
