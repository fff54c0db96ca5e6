package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.Map;

/**
 * The host's network for the SDK's requests; each returns the response body.
 */
public interface INetwork {
    String get(String url, Map<String, String> headers, boolean addCommonParams, long maxLength) throws Exception;

    String post(String url, Map<String, String> headers, byte[] body, long timeout, boolean gzip,
                String contentType, boolean addCommonParams) throws Exception;
}
