// Stand-in for the router library's error kinds, handed to the error listener.
package com.bytedance.router.listener.error;

public enum ErrorType {
    ROUTE_NOT_FOUND,
    OPEN_FAILED
}
