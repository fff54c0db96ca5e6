/*
 * Describes an audio file with a double duration, a vid string, a file name, a long size and a
 * MIME type, all with snake_case keys except vid.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings("all")
public class Audio implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * The primitive duration and file size read as 0 when their keys are missing.
   */
  @SerializedName("audio_duration")
  public double audioDuration;

  public String vid;

  @SerializedName("file_name")
  public String fileName;

  @SerializedName("file_size")
  public long fileSize;

  @SerializedName("mime_type")
  public String mimeType;

}
