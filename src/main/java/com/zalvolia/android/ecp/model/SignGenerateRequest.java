/*
 * Request with no fields; since its static members are skipped, Gson writes it as an empty object
 * {}.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

/**
 * 请求参数结构体
 */
@RpcKeep
public class SignGenerateRequest implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
