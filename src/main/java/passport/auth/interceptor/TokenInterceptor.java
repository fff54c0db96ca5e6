/*
 * Network interceptor that adds passport headers to outgoing requests and picks up a rotated
 * X-Tt-Token from responses. Before proceeding, when PassportSdk is enabled, it builds extra
 * headers from AccountManager's token state and PassportHook contributions, appends non-empty ones
 * to a copy of the request headers, and reports token-lost or untokened-host events. After the
 * chain returns, it copies non-empty response headers, stores and persists a changed token when
 * the URL qualifies, and hands the headers to each hook. AccountManager.instance must be non-null
 * whenever PassportSdk.enabled is true.
 */
package passport.auth.interceptor;

import android.text.TextUtils;

import com.bytedance.retrofit2.SsResponse;
import com.ss.android.token.AuthTokenMultiProcessSharedProvider;

import app.rpc.network.client.Header;
import app.rpc.network.client.HttpRequest;
import app.rpc.network.intercept.Interceptor;
import app.rpc.network.intercept.InterceptorChain;
import passport.core.AccountManager;
import passport.core.PassportEvents;
import passport.core.PassportHook;
import passport.core.PassportSdk;
import passport.core.ResponseHeader;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    @Override
    public SsResponse intercept(Chain chain) throws Exception {
        HttpRequest request = ((InterceptorChain) chain).request;
        ArrayList<Header> headers = new ArrayList<>();
        // The original header list is copied, so added headers reach only the new request.
        headers.addAll(request.headers);

        String urlStr = request.url;
        Map<String, String> extraHeaders = null;
        if (PassportSdk.enabled) {
            AccountManager manager = AccountManager.instance;
            // Throws NullPointerException when the SDK is enabled but no AccountManager exists.
            Objects.requireNonNull(manager);
            AccountManager current = AccountManager.instance;
            if (current != null) {
                // Only URLs accepted by shouldAttachToken get the token; other URLs trigger the
                // once-per-host report further down.
                if (current.shouldAttachToken(urlStr)) {
                    AccountManager checked = AccountManager.instance;
                    Objects.requireNonNull(checked);
                    if (urlStr != null) {
                        Objects.requireNonNull(checked.config);
                    }
                    extraHeaders = new HashMap<>();
                    if (AccountManager.tokenEnabled) {
                        if (!TextUtils.isEmpty(AccountManager.instance.token)) {
                            AccountManager holder = AccountManager.instance;
                            // tokenEnabled is true inside this branch, so the in-memory token is
                            // the one sent.
                            extraHeaders.put("X-Tt-Token", AccountManager.tokenEnabled ? holder.token : holder.tokenProvider.b("X-Tt-Token", ""));
                        }
                        // Passport URLs always set requestedWithToken; other URLs set
                        // requestedOtherWithToken, and set requestedWithToken too only while token
                        // sync is disabled.
                        if (urlStr.contains("passport")) {
                            manager.requestedWithToken = true;
                        } else {
                            if (!PassportSdk.isTokenSyncEnabled()) {
                                manager.requestedWithToken = true;
                            }
                            manager.requestedOtherWithToken = true;
                        }
                    } else {
                        // With tokenEnabled false, the token comes from tokenProvider.b for
                        // X-Tt-Token with an empty default, and it is sent only when non-empty.
                        AccountManager holder = AccountManager.instance;
                        String savedToken;
                        if (holder != null) {
                            savedToken = holder.tokenProvider.b("X-Tt-Token", "");
                        } else {
                            savedToken = "";
                        }
                        if (!TextUtils.isEmpty(savedToken)) {
                            extraHeaders.put("X-Tt-Token", savedToken);
                        }
                    }
                    Objects.requireNonNull(AccountManager.instance);
                    extraHeaders.put("sdk-version", "2");
                    extraHeaders.put("passport-sdk-version", String.valueOf(30690));
                    AccountManager state = AccountManager.instance;
                    Objects.requireNonNull(state);
                    // report a missing token only once per valid session
                    boolean reportTokenLost;
                    // Reports only when tokenEnabled, not yet reported and tokenValid, with a
                    // token that is empty or equals change.token; with tokenValid true and an
                    // empty token, tokenLostReported is set, so the next request skips the event.
                    if (!AccountManager.tokenEnabled || state.tokenLostReported || !state.tokenValid
                            || !"change.token".equals(state.token) && !TextUtils.isEmpty(state.token)) {
                        reportTokenLost = false;
                    } else {
                        state.tokenLostReported = true;
                        reportTokenLost = true;
                    }
                    if (reportTokenLost) {
                        HashSet<String> reportedHosts = PassportEvents.reportedHosts;
                        // Event failures are caught and printed, so they never stop the request.
                        try {
                            JSONObject object = new JSONObject();
                            object.put("urlpath", PassportEvents.getUrlPath(urlStr));
                            PassportEvents.onEvent("x_tt_token_lost", object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Set<String> domains = manager.config.shareTokenDomains;
                    HashSet<String> reportedHosts = PassportEvents.reportedHosts;
                    try {
                        JSONObject object = new JSONObject();
                        // The host is added to the static reportedHosts under its lock, so each
                        // host is reported at most once per process; a URL that URI can't parse is
                        // caught and printed.
                        String host = new URI(urlStr).getHost();
                        boolean added;
                        synchronized (reportedHosts) {
                            added = reportedHosts.add(host);
                        }
                        if (added) {
                            object.put("host", host);
                            object.put("tt_account_share_token_domains", domains.toString());
                            PassportEvents.onEvent("tt_account_request_without_x_tt_token", object);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // No passport headers go out for this URL, though hooks below can still add
                    // some.
                    extraHeaders = null;
                }
            }
            if (PassportSdk.hooks != null) {
                if (extraHeaders == null) {
                    extraHeaders = new HashMap<>();
                }
                // Hooks run in list order, and putAll lets a later hook overwrite an earlier value
                // for the same name, X-Tt-Token included.
                for (PassportHook passportHook : PassportSdk.hooks) {
                    if (passportHook != null) {
                        Map<String, String> hookHeaders = passportHook.extraHeaders(urlStr);
                        if (hookHeaders != null) {
                            extraHeaders.putAll(hookHeaders);
                        }
                    }
                }
            }
        }

        if (extraHeaders != null && !extraHeaders.isEmpty()) {
            Set<Map.Entry<String, String>> entrySet = extraHeaders.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                // Entries with an empty name or value are dropped, so blank values from any source
                // never reach the request.
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    headers.add(new Header(entry.getKey(), entry.getValue()));
                }
            }
        }

        HttpRequest.Builder builder = new HttpRequest.Builder(request);
        builder.headers = headers;
        HttpRequest newRequest = builder.build();
        SsResponse response = ((InterceptorChain) chain).proceed(newRequest);

        String reqUrl = request.url;
        List<Header> respHeaders = response.headers();
        List<ResponseHeader> responseHeaders = null;
        // Left null when the response has no headers, and hooks then receive null.
        if (respHeaders != null && !respHeaders.isEmpty()) {
            responseHeaders = new ArrayList<>();
            for (Header header : respHeaders) {
                if (header != null && !TextUtils.isEmpty(header.name) && !TextUtils.isEmpty(header.value)) {
                    responseHeaders.add(new ResponseHeader(header.name, header.value));
                }
            }
        }

        if (PassportSdk.enabled) {
            String logId = "";
            String newToken = null;
            AccountManager manager = AccountManager.instance;
            Objects.requireNonNull(manager);
            processToken:
            {
                // The token is read back only when tokenEnabled and the original URL qualifies for
                // attachment.
                if (AccountManager.tokenEnabled) {
                    AccountManager current = AccountManager.instance;
                    if (current != null && current.shouldAttachToken(reqUrl)) {
                        AccountManager checked = AccountManager.instance;
                        Objects.requireNonNull(checked);
                        if (reqUrl != null) {
                            Objects.requireNonNull(checked.config);
                        }
                        if (responseHeaders != null && !responseHeaders.isEmpty()) {
                            Iterator<ResponseHeader> iterator = responseHeaders.iterator();
                            // Stops at the first X-Tt-Token, matched in any case, with a non-empty
                            // value; if there is none, the labelled break skips the logid lookup
                            // and storage and goes to the hooks.
                            do {
                                if (!iterator.hasNext()) {
                                    break processToken;
                                }
                                ResponseHeader header = iterator.next();
                                if ("X-Tt-Token".equalsIgnoreCase(header.name)) {
                                    newToken = header.value;
                                }
                            } while (TextUtils.isEmpty(newToken));
                            // The first X-Tt-Logid found is logged and sent with the change event.
                            for (ResponseHeader header : responseHeaders) {
                                if ("X-Tt-Logid".equalsIgnoreCase(header.name)) {
                                    logId = header.value;
                                    PassportSdk.log("TokenFactory", "processResponseHeader logid = " + logId);
                                    break;
                                }
                            }
                            // Only a token that differs from the current one is stored, persisted
                            // and reported; the same token again changes nothing.
                            if (!TextUtils.isEmpty(newToken) && !TextUtils.equals(newToken, manager.token)) {
                                manager.setToken(newToken);
                                HashSet<String> reportedHosts = PassportEvents.reportedHosts;
                                try {
                                    JSONObject object = new JSONObject();
                                    // The event carries the masked token, not the raw one.
                                    object.put("token", AccountManager.maskToken(newToken));
                                    object.put("logid", logId);
                                    PassportEvents.onEvent("tt_token_change", object);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Persists the token under X-Tt-Token in the editor from
                                // tokenProvider.a(), then calls the editor's a().
                                AuthTokenMultiProcessSharedProvider.a_2 editor = manager.tokenProvider.a();
                                editor.b.put("X-Tt-Token", newToken);
                                editor.a();
                                // A stored change.token or empty value leaves tokenValid false,
                                // which also keeps the token-lost report from firing.
                                manager.tokenValid = !"change.token".equals(manager.token) && !TextUtils.isEmpty(manager.token);
                            }
                        }
                    }
                }
            }
            List<PassportHook> list = PassportSdk.hooks;
            if (list != null) {
                // Hooks see every response, whether or not a token was found.
                for (PassportHook hook : list) {
                    if (hook != null) {
                        hook.onResponse(reqUrl, responseHeaders);
                    }
                }
            }
        }

        return response;
    }
}
