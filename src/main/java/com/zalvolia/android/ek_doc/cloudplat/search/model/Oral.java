/*
 * Groups oral content of one type: lists of OralCollection, OralImg and OralPhonetic entries, each
 * list under the same key as its field name.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Oral implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public int type;

  public List<OralCollection> collections;

  public List<OralImg> images;

  public List<OralPhonetic> phonetics;
}
