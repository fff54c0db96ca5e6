/*
 * Describes one stored image by its location, pixel size, file details and MD5 digest, each read
 * from a snake_case key. The width, height and size fields are primitives, so a reply that omits
 * "image_width" or "file_size" gives 0, and that cannot be told apart from a real zero.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Image implements Serializable {
	private final static long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = FieldType.class;
	@SerializedName("image_uri")
	
	public String imageUri;
	@SerializedName("image_url")
	
	public String imageUrl;
	@SerializedName("image_width")
	
	public int imageWidth;
	@SerializedName("image_height")
	
	public int imageHeight;
	@SerializedName("file_name")
	
	public String fileName;
	@SerializedName("file_size")
	
	public long fileSize;
	@SerializedName("mime_type")
	
	public String mimeType;
	@SerializedName("image_md5")
	
	public String imageMd5;

}
