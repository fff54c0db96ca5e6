// Stand-in for the router library's error listener, told when a route can't be opened.
package com.bytedance.router.listener;

import com.bytedance.router.RouterRequest;
import com.bytedance.router.listener.error.ErrorType;

public interface RouterErrorListener {
    void onError(ErrorType type, RouterRequest request, Exception e);
}
