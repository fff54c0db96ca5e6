/*
 * One folder-search hit. title and path use their field names as JSON keys, and the folder token
 * is read from "folder_token"; path arrives as a list of strings.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchFolderInfo implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = FieldType.class;


	public String title;

	@SerializedName("folder_token")
	public String folderToken;

	public List<String> path;

}
