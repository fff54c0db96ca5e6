/*
 * Wraps another WebViewClient and forwards the WebView callbacks to it, adding behaviour in four
 * of them. onPageStarted saves the page URL that shouldInterceptRequest later uses as the source
 * page for adblock matching, and onPageFinished bumps the PageViewStats counter.
 * onRenderProcessGone prefers an optional listener and reports a stored exception's stack trace
 * when the loss goes unhandled. shouldInterceptRequest first resolves quick app requests through
 * QuickAppRegistry and an ActionValueCallback, then lets the delegate answer and, depending on the
 * adblock context, keeps, replaces or drops that answer after checking the adblock rule engines.
 */
package app.webview.loader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.adblock.TTAdblockClient;
import com.bytedance.lynx.webview.adblock.TTAdblockEngineFactory$ResourceType;
import com.bytedance.lynx.webview.glue.IWebViewExtension;
import com.bytedance.lynx.webview.glue.TTRenderProcessGoneDetail;
import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.TTAdblockContext;
import com.bytedance.lynx.webview.internal.TTWebContext;

import app.support.utils.AppUtils;
import webview.adblock.AdblockEngine;
import webview.adblock.AdblockInterceptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class WebViewClientDelegate extends WebViewClient {
    /**
     * Target of the forwarded callbacks; no method checks it for null, so it has to be set before
     * the WebView uses this client.
     */
    public WebViewClient delegate;
    /**
     * Last URL passed to onPageStarted; volatile because shouldInterceptRequest, which WebView
     * calls on a background thread, reads it as the page URL for adblock matching.
     */
    public volatile String currentUrl;
    /**
     * When non-null, handles onRenderProcessGone in place of the delegate.
     */
    public IWebViewExtension.RenderProcessGoneListener renderProcessGoneListener;
    /**
     * When set, its stack trace is reported if neither the listener nor the delegate handles a
     * render process loss.
     */
    public Exception renderException;

    public WebViewClientDelegate(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only loads finishing in a WebView attached to a window count as page views;
        // PageViewStats.reportPageViews later sends and resets the counter.
        if (view.isAttachedToWindow()) {
            PageViewStats.pageViewCount++;
        }
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Recorded so that later shouldInterceptRequest calls use this page as the source URL for
        // adblock rules.
        currentUrl = url;
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public 
	boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        boolean ret;
        // The listener receives the SDK's own detail type, built from the crash flag and the
        // renderer priority at exit; without a listener the delegate decides.
        if (renderProcessGoneListener != null) {
            TTRenderProcessGoneDetail renderDetail = new TTRenderProcessGoneDetail(detail.didCrash(), detail.rendererPriorityAtExit());
            ret = renderProcessGoneListener.onRenderProcessGone(view, renderDetail);
        } else {
            ret = delegate.onRenderProcessGone(view, detail);
        }
        // A false result means the loss was not handled; the stored exception's stack trace is
        // printed into a string and sent as a RENDER_PROCESS_GONE_RET_FALSE event.
        if (!ret && renderException != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            renderException.printStackTrace(pw);
            EventStatistics.c(EventType.RENDER_PROCESS_GONE_RET_FALSE, sw.toString());
            try {
                sw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            pw.close();
        }
	
        // Reports the loss as handled in every case, so a false result from the listener or
        // delegate never reaches WebView.
        return true;
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        delegate.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    /**
     * Quick app requests are answered from the action chosen through the quick app callback;
     * other requests may be filtered by the adblock engines.
     */
    @Override
    public 
	WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        boolean isQuickApp = false;
        // A request counts as a quick app request when its headers contain the ttweb_quickapp key,
        // whatever its value; a null request or null header map means normal handling.
        if (request != null && request.getRequestHeaders() != null && request.getRequestHeaders().containsKey("ttweb_quickapp")) {
            isQuickApp = true;
        }
        String ret = "";
        WebResourceResponse response = null;
        if (isQuickApp) {
            // Starts at PROCEED, so the request proceeds unless the callback stores another action
            // before the reference is read below.
            AtomicReference<TTWebSdk.QuickAppHandler.QuickAppAction> actionRef = new AtomicReference<>(TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_PROCEED);
            ActionValueCallback callback = new ActionValueCallback(this, actionRef);
            QuickAppRegistry reg = QuickAppRegistry.Holder.INSTANCE;
            Objects.requireNonNull(reg);
            try {
                // Pending quick app state is keyed by the WebView's hashCode; the lookup and
                // insert run under reg.lock so concurrent requests from one WebView share a single
                // QuickAppRequest.
                Integer key = view.hashCode();
                QuickAppRegistry.QuickAppRequest quickAppRequest;
                synchronized (reg.lock) {
                    quickAppRequest = reg.requests.get(key);
                    if (quickAppRequest == null) {
                        quickAppRequest = new QuickAppRegistry.QuickAppRequest();
                        reg.requests.put(key, quickAppRequest);
                    }
                }
                quickAppRequest.attach(view, callback);
            } catch (Exception e) {
                // Any exception while looking up, creating or attaching the request falls back to
                // PROCEED.
                callback.onReceiveValue(TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_PROCEED);
            }
            // Read once, right after attach returns; an action delivered to the callback later
            // does not affect this request.
            TTWebSdk.QuickAppHandler.QuickAppAction action = (TTWebSdk.QuickAppHandler.QuickAppAction) actionRef.get();
            boolean bFound;
            // Worked case: CANCEL gives ret cancel and COMPLAIN gives complain, both ending in an
            // immediate empty response; PROCEED sets ret to proceed and continues, and any other
            // action continues without setting ret.
            if (action == TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_CANCEL) {
                ret = "cancel";
                bFound = true;
            } else if (action == TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_COMPLAIN) {
                ret = "complain";
                bFound = true;
            } else {
                if (action == TTWebSdk.QuickAppHandler.QuickAppAction.QUICK_APP_ACTION_PROCEED) {
                    ret = "proceed";
                }
                bFound = false;
            }
            if (bFound) {
                // generate blank response
                response = new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[]{}));
                // The chosen action is sent back in the ttweb_quickapp response header, and
                // neither the delegate nor adblock is consulted for this request.
                Map<String, String> headers = new HashMap<>();
                headers.put("ttweb_quickapp" , ret);
                response.setResponseHeaders(headers);
                return response;
            }
        }
        // When TTWebContext.i().h.c() returns true the delegate's answer is used as is; otherwise
        // it goes through the adblock checks below.
        if (TTWebContext.i().h.c()) {
            response = this.delegate.shouldInterceptRequest(view, request);
        } else {
            if (request != null && request.getRequestHeaders() != null) {
                // Adds ttweb_adblock=true to the request headers the delegate sees, writing into
                // the map getRequestHeaders returns.
                request.getRequestHeaders().put("ttweb_adblock", "true");
            }
            response = this.delegate.shouldInterceptRequest(view, request);
            TTAdblockClient adblockClient = TTAdblockClient.b.a;
            String url = this.currentUrl;
            Objects.requireNonNull(adblockClient);
            if (response != null) {
                Map<String, String> responseHeaders = response.getResponseHeaders();
                // Adblock checks run only when the delegate returned a response carrying a
                // ttweb_adblock header; a null response, or one without that header, is returned
                // unchanged.
                if (responseHeaders != null && responseHeaders.containsKey("ttweb_adblock")) {
                    Uri uri = request.getUrl();
                    // Main-frame navigations are never matched against rules, so hasRule stays
                    // false for them.
                    boolean invalidRequest = request.isForMainFrame();
                    boolean hasRule = false;
                    // Falls back to the request's own URL as the page URL when onPageStarted has
                    // not recorded one yet.
                    if (url == null) {
                        url = uri.toString();
                    }
                    // Matching also requires adblockClient.d() to return true; the time it takes,
                    // in milliseconds, is reported as ADBLOCK_BLOCK_DURATION.
                    if (!invalidRequest && adblockClient.d()) {
                        long startTime = System.currentTimeMillis();
                        AdblockInterceptor ruleSet = adblockClient.f;
                        // Locking on the interceptor serializes concurrent requests' queries of
                        // its engines.
                        synchronized (ruleSet) {
                            String requestUrl = uri.toString();
                            // The resource type is derived from the request URI together with the
                            // page URL, and the same type is passed to each engine.
                            TTAdblockEngineFactory$ResourceType type = AdblockInterceptor.getResourceType(uri, url);
                            // a match in the allow engine overrides the block engines
                            if (ruleSet.whitelistRules == null || !((AdblockEngine) ruleSet.whitelistRules).isBlocked(requestUrl, url, type)) {
                                // Engines are tried in the order default, implicit, explicit, js;
                                // a null engine is skipped and the first one reporting blocked
                                // ends the check. Example: allow engine null, default says not
                                // blocked, implicit says blocked, so hasRule is true and the
                                // explicit and js engines are never queried.
                                hasRule = (ruleSet.defaultRules != null && ((AdblockEngine) ruleSet.defaultRules).isBlocked(requestUrl, url, type))
                                        || (ruleSet.implicitRules != null && ((AdblockEngine) ruleSet.implicitRules).isBlocked(requestUrl, url, type))
                                        || (ruleSet.explicitRules != null && ((AdblockEngine) ruleSet.explicitRules).isBlocked(requestUrl, url, type))
                                        || (ruleSet.jsRules != null && ((AdblockEngine) ruleSet.jsRules).isBlocked(requestUrl, url, type));
                            }
                        }
                        EventStatistics.c(EventType.ADBLOCK_BLOCK_DURATION, System.currentTimeMillis() - startTime);
                    }
                    if (hasRule) {
                        TTAdblockContext adblockContext = TTWebContext.i().h;
                        Objects.requireNonNull(adblockContext);
                        // A blocked request schedules an AdblockInterceptTask with the argument
                        // intercept through TTWebContext.x, then logs the URL pair as
                        // *:::requestUrl:::pageUrl, so request R on page P logs *:::R:::P.
                        TTWebContext.x(new AdblockInterceptTask(adblockContext, "intercept"));
                        EventStatistics.c(EventType.ADBLOCK_BLOCK_URL,
                                AppUtils.newStringBuilder("*:::").append(uri.toString()).append(":::").append(url).toString());
                        // The delegate's response is replaced by the shared response held in
                        // TTAdblockClient.a_2.a.
                        response = TTAdblockClient.a_2.a;
                    } else {
                        String adblockHeader = responseHeaders.get("ttweb_adblock");
                        // Not blocked: the delegate's response is kept only when its ttweb_adblock
                        // header equals hasData; any other value yields null, so WebView loads the
                        // resource itself.
                        if (adblockHeader == null || !adblockHeader.equals("hasData")) {
                            response = null;
                        }
                    }
                }
            }
        }

        // Quick app requests that get this far, with PROCEED or another action, always receive a
        // response: a null one becomes an empty text/plain body so the header below can be
        // attached.
        if (isQuickApp) {
            if (response == null) {
                response = new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
            }
            // A missing header map is replaced first, since the quick app header is added by
            // writing into that map.
            if (response.getResponseHeaders() == null) {
                response.setResponseHeaders(new HashMap<String, String>());
            }
            // Echoes the resolved action, for example proceed, in ttweb_quickapp, overwriting any
            // value the delegate set for that key.
            response.getResponseHeaders().put("ttweb_quickapp", ret);
        }
        return response;
    }

    @Override
    public 
	boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public 
	boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public 
	@Deprecated
	boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public 
	WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The URL-only overload skips the quick app and adblock handling and only forwards.
        return delegate.shouldInterceptRequest(view, url);
    }
}
