/*
 * Describes one outgoing transport request: its id, POST flag, payload data, timeouts and final
 * url. Builder.build fills url placeholders from data.params, handling either {name} templates or
 * :name path segments and removing each used entry from the map. It then resolves a relative url
 * against baseUrl. toBuilder splits an existing url back into its base and relative parts so the
 * request can be rebuilt with changes.
 */
package com.bytedance.rpc.transport;

import com.bytedance.rpc.RpcDataBuilder;

import app.rpc.invoke.util.CharSequenceUtils;
import app.support.utils.AppUtils;

import java.util.Map;

public class TransportRequest {
    private int mRequestId;
    private boolean mPostMethod;
    private boolean mParamsNeed;
    /**
     * isPostForm and isMutiData dereference this object, so for a POST request it must not be
     * null.
     */
    private RpcDataBuilder.Data mData;
    private String mUrl;
    private long mConnectTimeout;
    private long mReadTimeout;
    private long mWriteTimeout;


    public static Builder newBuilder(int inRequestId) {
        return new Builder(inRequestId);
    }

    /**
     * The url is passed in separately because build computes it. The builder's own url and baseUrl
     * fields are not stored.
     */
    public TransportRequest(Builder builder, String url) {
        this.mUrl = url;
        this.mRequestId = builder.requestId;
        this.mPostMethod = builder.postMethod;
        this.mParamsNeed = builder.paramsNeed;
        this.mConnectTimeout = builder.connectTimeout;
        this.mReadTimeout = builder.readTimeout;
        this.mWriteTimeout = builder.writeTimeout;
        this.mData = builder.data;
    }

    /**
     * Only the url is cleared; all other fields stay readable.
     */
    public void clear() {
        mUrl = null;
    }

    public long getConnectTimeout() {
        return mConnectTimeout;
    }

    public RpcDataBuilder.Data getData() {
        return mData;
    }

    public long getReadTimeout() {
        return mReadTimeout;
    }

    /**
     * Returns the same object as getData.
     */
    public RpcDataBuilder.Data getRequestData() {
        return mData;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public String getUrl() {
        return mUrl;
    }

    public long getWriteTimeout() {
        return mWriteTimeout;
    }

    /**
     * Multi-part data counts only for POST, so a request that is not a POST always reports false.
     */
    public boolean isMutiData() {
        return this.mPostMethod && this.mData.isMulti();
    }

    public boolean isParamsNeed() {
        return this.mParamsNeed;
    }

    public boolean isPostForm() {
        return this.mPostMethod && this.mData.isForm();
    }

    public boolean isPostMethod() {
        return this.mPostMethod;
    }

    /**
     * The new builder shares this request's data object, so a later build removes used params from
     * the same map.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        /**
         * Prefix used to resolve relative urls in build. When it is null or empty, the expanded
         * url is used as it is.
         */
        public String baseUrl;
        public long connectTimeout;
        public RpcDataBuilder.Data data;
        public boolean paramsNeed;
        public boolean postMethod;
        public long readTimeout;
        public int requestId;
        /**
         * May contain {name} or :name placeholders, which build fills from data.params.
         */
        public String url;
        public   long writeTimeout;

        public Builder(int inRequestId) {
            requestId = inRequestId;
            // Starts from a fresh RpcDataBuilder result so that data is never null unless a caller
            // assigns it.
            data = new RpcDataBuilder().build();
        }

        private Builder(TransportRequest request) {
            // Element 0 of the split result becomes baseUrl and element 1 becomes url.
            String[] urls = CharSequenceUtils.splitBaseUrl(request.mUrl);
            requestId = request.mRequestId;
            url = urls[1];
            baseUrl = urls[0];
            postMethod = request.mPostMethod;
            paramsNeed = request.mParamsNeed;
            connectTimeout = request.mConnectTimeout;
            readTimeout = request.mReadTimeout;
            writeTimeout = request.mWriteTimeout;
            data = request.mData;
        }

        public TransportRequest build() {
            String combinedUrl = url;
            Map<String, String> paramsMap = data.params;
            // Placeholders are replaced only when url is longer than three characters and params
            // is non-empty.
            if (!(null == combinedUrl || combinedUrl.length() <= 3 || null == paramsMap || paramsMap.size() <= 0)) {
                // The {name} form is used if a '{' is followed later by a '}'. Otherwise the :name
                // form is tried.
                int index1 = combinedUrl.indexOf('{', 0);
                int index2 = -1;
                if (index1 >= 0) {
                    index2 = combinedUrl.indexOf('}', index1 + 1);
                }
                int startPos = 0;
                int endPos;
                String replaceStr;
                if (index2 > 0) {
                    // Replace {name} placeholders with the matching params.
                    StringBuilder temp = new StringBuilder();
                    while (true) {
                        // Each matched param is removed from the map, and an unknown name becomes
                        // empty text. Example: "/user/{id}/info" with {id=7} finds '{' at 6 and
                        // '}' at 9, appends "/user/" and "7", then copies the "/info" tail from
                        // endPos 10.
                        replaceStr = paramsMap.remove(combinedUrl.substring(index1 + 1, index2));
                        temp.append(combinedUrl, startPos, index1);
                        if (null == replaceStr) {
                            replaceStr = "";
                        }
                        temp.append(replaceStr);
                        endPos = index2 + 1;
                        index1 = combinedUrl.indexOf('{', endPos);
                        if (index1 >= 0) {
                            index2 = combinedUrl.indexOf('}', index1 + 1);
                        } else {
                            index2 = -1;
                        }
                        // The loop stops when no complete placeholder remains, so a lone '{'
                        // without a closing '}' is copied as plain text.
                        if (index2 <= 0) {
                            break;
                        }
                        startPos = endPos;
                    }
                    if (endPos < combinedUrl.length()) {
                        temp.append(combinedUrl.substring(endPos));
                    }
                    combinedUrl = temp.toString();
                } else {
                    // Replace :name path segments with the matching params.
                    int schemeEnd = combinedUrl.indexOf("://");
                    // The search starts after the scheme and host, so the ':' in "https:" or in a
                    // port is not read as a placeholder. If there is no scheme, the search starts
                    // at 0. If there is a scheme but no path, no segment is replaced.
                    int pathStart = schemeEnd < 0 ? 0 : combinedUrl.indexOf('/', schemeEnd + 3);
                    index1 = pathStart < 0 ? -1 : combinedUrl.indexOf(':', pathStart);
                    // A ':' at position 0 is not treated as a segment.
                    if (index1 > 0) {
                        index2 = combinedUrl.indexOf('/', index1 + 1);
                    } else {
                        index2 = -1;
                    }
                    if (index1 > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (index2 > 0) {
                            do {
                                // A name runs from just after ':' to the next '/'. Example:
                                // "/user/:id/posts" with {id=7} gives index1=6 and index2=9, so
                                // the name is "id". This yields "/user/7"; since no further ':'
                                // follows, the "/posts" tail is appended from startPos 9.
                                String value = paramsMap.remove(combinedUrl.substring(index1 + 1, index2));
                                stringBuilder.append(combinedUrl, startPos, index1);
                                if (value == null) {
                                    value = "";
                                }
                                stringBuilder.append(value);
                                index1 = combinedUrl.indexOf(':', index2);
                                int nextSlash;
                                if (index1 >= 0) {
                                    nextSlash = combinedUrl.indexOf('/', index1 + 1);
                                } else {
                                    nextSlash = -1;
                                }
                                startPos = index2;
                                index2 = nextSlash;
                            } while (index2 > 0);
                        }
                        // A final ':' segment with no '/' after it runs to the end of the url. For
                        // example, "/user/:id" with {id=7} becomes "/user/7".
                        if (index1 >= 0 && index2 < 0) {
                            replaceStr = paramsMap.remove(combinedUrl.substring(index1 + 1));
                            stringBuilder.append(combinedUrl, startPos, index1);
                            if (replaceStr == null) {
                                replaceStr = "";
                            }
                            stringBuilder.append(replaceStr);
                        } else if (startPos < combinedUrl.length()) {
                            stringBuilder.append(combinedUrl.substring(startPos));
                        }
                        combinedUrl = stringBuilder.toString();
                    }
                }
            }
            // A null url becomes empty text, so a non-empty baseUrl alone becomes the result.
            if (null == combinedUrl) {
                combinedUrl = "";
            }
            // Resolve a relative url against the base url.
            if (!(CharSequenceUtils.isEmpty(this.baseUrl))
                    && combinedUrl.indexOf("://") <= 0) {
                if (combinedUrl.length() > 0) {
                    int index1 = combinedUrl.indexOf('.');
                    int index2 = combinedUrl.indexOf('/');
                    if (!(index1 <= 0 || index1 >= index2)) {
                        int index3 = this.baseUrl.indexOf("://");
                        combinedUrl = AppUtils.appendTwoStrings(new StringBuilder(), index3 > 0 ? this.baseUrl.substring(0, index3 + 3) : "https://", combinedUrl);
                        return new TransportRequest(this, combinedUrl);
                    }
                }
                if (CharSequenceUtils.isNotEmpty(combinedUrl)) {
                    boolean over = this.baseUrl.endsWith("/");
                    boolean hasPrefix = combinedUrl.startsWith("/");
                    int index = 0;
                    if (over || hasPrefix) {
                        index = 1;
                    }
                    boolean comm = over && hasPrefix;
                    if (index != 0 && !comm) {
                        combinedUrl = AppUtils.concatTwo(this.baseUrl, combinedUrl);
                    } else if (comm) {
                        combinedUrl = AppUtils
                                .newBuilderWithString(this.baseUrl)
                                .append(combinedUrl.substring(1))
                                .toString();
                    } else {
                        if (index == 0) {
                            combinedUrl = AppUtils.concatThree(this.baseUrl, "/", combinedUrl);
                        } else {
                            combinedUrl = this.baseUrl;
                        }
                    }
                } else {
                    // An empty url resolves to baseUrl itself.
                    combinedUrl = this.baseUrl;
                }
            }
            return new TransportRequest(this, combinedUrl);
        }
    }
}
