// Stand-in for the RPC library's LogLevel: how much the request log writes.
package com.bytedance.rpc.log;

public enum LogLevel {
    NONE,
    ERROR,
    DEBUG,
    VERBOSE
}
