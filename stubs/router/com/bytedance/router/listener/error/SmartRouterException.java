// Stand-in for the router library's exception handed to the error listener.
package com.bytedance.router.listener.error;

public class SmartRouterException extends Exception {
    public SmartRouterException(String message) {
        super(message);
    }
}
