/*
 * Holds the filters, sort options and paging values for a team object list call, next to a Base
 * block. Every instance field except base is tagged ExcludedField(FieldType.QUERY), and most also
 * carry a Gson SerializedName that sets their snake_case key. No field is a primitive, so a caller
 * can leave any unused filter null instead of sending a default zero.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class GetTeamObjectListRequest implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	/**
	 * base is the only instance field with no ExcludedField tag, and its key is the capitalised
	 * "Base".
	 */
	@SerializedName("Base")
	
	public Base base;
	
	/**
	 * Fields with no SerializedName, such as asc, page, rank, subject, size, grades, subjects,
	 * directions, departments and department, use their Java names as keys.
	 */
	@ExcludedField(FieldType.QUERY)
	public Integer asc;
	
	@SerializedName("file_size")
	@ExcludedField(FieldType.QUERY)
	public String fileSize;
	
	@ExcludedField(FieldType.QUERY)
	public String grades;
	
	@ExcludedField(FieldType.QUERY)
	public String subjects;
	
	/**
	 * The field name is plural but the key is the singular "mime_type", so keep the annotation if
	 * the field is renamed.
	 */
	@SerializedName("mime_type")
	@ExcludedField(FieldType.QUERY)
	public String mimeTypes;
	
	/**
	 * objectType maps to "obj_type" and objectTypes maps to "obj_types"; these are two separate
	 * keys, and each can be set or left null on its own.
	 */
	@SerializedName("obj_type")
	@ExcludedField(FieldType.QUERY)
	public Integer objectType;
	
	@SerializedName("page_ratios")
	@ExcludedField(FieldType.QUERY)
	public String pageRatios;
	
	@ExcludedField(FieldType.QUERY)
	public Integer page;
	
	@SerializedName("page_size")
	@ExcludedField(FieldType.QUERY)
	public Integer pageSize;
	
	@ExcludedField(FieldType.QUERY)
	public Integer rank;
	
	@ExcludedField(FieldType.QUERY)
	public Integer subject;
	
	@ExcludedField(FieldType.QUERY)
	public Integer size;
	
	@SerializedName("hide_status")
	@ExcludedField(FieldType.QUERY)
	public Integer hideStatus;
	
	@ExcludedField(FieldType.QUERY)
	public String directions;
	
	@ExcludedField(FieldType.QUERY)
	public String departments;
	
	@ExcludedField(FieldType.QUERY)
	public Integer department;
	
	/**
	 * The key reads as a flag, but the type is String, so the text set by the caller is written as
	 * it is.
	 */
	@SerializedName("with_additional_info")
	@ExcludedField(FieldType.QUERY)
	public String withAdditionInfo;
	
	@SerializedName("course_id")
	@ExcludedField(FieldType.QUERY)
	public String courseID;
	
	@SerializedName("obj_types")
	@ExcludedField(FieldType.QUERY)
	public String objectTypes;
	
	@SerializedName("object_name")
	@ExcludedField(FieldType.QUERY)
	public String objectName;
	
	@SerializedName("last_label")
	@ExcludedField(FieldType.QUERY)
	public String lastLabel;
	
	/**
	 * The four List<String> filters, objectID, objectOriginID, lastModifyUID and ownUID, can each
	 * carry several values in one request.
	 */
	@SerializedName("object_id")
	@ExcludedField(FieldType.QUERY)
	public List<String> objectID;
	
	@SerializedName("object_origin_id")
	@ExcludedField(FieldType.QUERY)
	public List<String> objectOriginID;
	
	@SerializedName("last_modify_uid")
	@ExcludedField(FieldType.QUERY)
	public List<String> lastModifyUID;
	
	@SerializedName("own_uid")
	@ExcludedField(FieldType.QUERY)
	public List<String> ownUID;
	
	@SerializedName("app_id")
	@ExcludedField(FieldType.QUERY)
	public Long appID;
	
	@SerializedName("team_id")
	@ExcludedField(FieldType.QUERY)
	public String teamID;
	
	@SerializedName("obj_kind")
	@ExcludedField(FieldType.QUERY)
	public Integer objKind;
	
}
