// Stand-in for the RPC library's SerializeType: how a request body is written.
package com.bytedance.rpc.serialize;

public enum SerializeType {
    JSON,
    FORM
}
