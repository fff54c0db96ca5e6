/*
 * One text-audio listing result: the TextAudio entries in list and a total count.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ListTextAudioRespData implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  public List<TextAudio> list;

  /**
   * Primitive long, so it reads 0 when the reply omits total.
   */
  public long total;
}
