/*
 * Five plain constants with no fields or methods of their own.
 */
package com.bytedance.rpc.annotation;

public enum RpcFieldTag$Tag {
    REQUIRED,
    OPTIONAL,
    REPEATED,
    ONE_OF,
    PACKED;
}
