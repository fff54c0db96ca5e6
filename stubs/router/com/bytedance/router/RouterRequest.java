// Stand-in for the router library's request: the url asked for and the target class it resolved to.
package com.bytedance.router;

public class RouterRequest {
    private final String url;
    private final String targetClass;

    public RouterRequest(String url, String targetClass) {
        this.url = url;
        this.targetClass = targetClass;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetClass() {
        return targetClass;
    }

    @Override
    public String toString() {
        return "RouterRequest(" + url + " -> " + targetClass + ")";
    }
}
