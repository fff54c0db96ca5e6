// Stand-in for the video engine SDK's Error: the failure of an engine request (its url or domain,
// code and description).
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;
    public final String description;

    public Error(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{" + domain + ", " + code + ", " + description + "}";
    }
}
