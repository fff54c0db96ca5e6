/*
 * Sends RPC requests through a Retrofit-based stack and turns replies into TransportResponse
 * objects. createCall splits the URL and reuses or builds a RetrofitApi per URL prefix. It then
 * builds a form, multipart, single-body POST or GET call and tracks it in pendingRequests by
 * request id. buildResponse copies the status and headers and wraps the body. monitorRequest logs
 * metrics and cancels the call: right away when there is no body, on body close through
 * ResponseContext, or on error through finishWithError.
 */
package rpc.transport.retrofit;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;
import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.rpc.RpcDataBuilder;
import com.bytedance.rpc.transport.TransportRequest;
import com.bytedance.rpc.transport.ttnet.RetrofitApi;
import com.bytedance.ttnet.utils.RetrofitUtils;

import app.rpc.invoke.log.RequestLogger;
import app.rpc.invoke.serialize.ConverterBody;
import rpc.transport.CallbackContext;
import rpc.transport.ResponseBody;
import rpc.transport.TransportClient;
import rpc.transport.TransportResponse;
import app.rpc.invoke.util.CharSequenceUtils;
import app.rpc.network.ApiCall;
import app.rpc.network.SsRetrofit;
import app.rpc.network.MetricsCollector;
import app.rpc.network.client.RawResponse;
import app.rpc.network.client.Header;
import app.rpc.network.intercept.Interceptor;
import app.rpc.network.mime.MultipartTypedOutput;
import app.rpc.network.mime.RequestBody;
import app.rpc.network.mime.RpcTypedBody;
import app.rpc.network.mime.RpcTypedFile;
import app.rpc.network.mime.RpcTypedPart;
import app.rpc.ttnet.http.HttpRequestInfo;
import app.rpc.ttnet.http.RpcRequestContext;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetrofitTransportClient implements TransportClient
{
  /**
   * Keys are URL prefixes from UrlUtils.parseUrl; with weak values, an api can be collected, after
   * which createCall builds it again.
   */
  public Map<String, WeakReference<RetrofitApi>> apiCache = new ConcurrentHashMap<>(4); //Retrofit Api 缓存
  /**
   * Maps request id to the in-flight call. Entries are added by createCall and removed by
   * RetrofitCallbackAdapter on success or failure; a duplicate id overwrites the earlier entry.
   */
  public Map<Integer, WeakReference<ApiCall<TypedInput>>> pendingRequests = new ConcurrentHashMap<>(4); //当前正在请求网络的
  /**
   * Read only when createCall builds a new api, so changes do not reach apis already cached.
   */
  public static volatile List<Interceptor> interceptors;

  /**
   * Passes a null raw response, so monitorRequest skips the request-info branch and only runs
   * metric collection and cancellation.
   */
  public static void finishWithError(RetrofitTransportClient transport, ApiCall<TypedInput> call, Throwable throwable) {
    transport.monitorRequest(call, null, System.currentTimeMillis(), false, throwable);
  }

  /**
   * 保存当前网络请求的相关信息，body关闭时记录请求完成
   */
  class ResponseContext implements CallbackContext {

    private final ApiCall<TypedInput> call;
    private final RawResponse raw;
    private final long completeTime;     // Complete Time of response

    ResponseContext(ApiCall<TypedInput> call, RawResponse raw, long completeTime) {
      this.call = call;
      this.raw = raw;
      this.completeTime = completeTime;
    }

    /**
     * Invoked from the body stream wrapper's close; reports a sampled completion using the
     * timestamp taken when the response was built.
     */
    void onBodyClosed() {
      monitorRequest(call, raw, completeTime, true, null);
    }
  }


  public final TransportResponse buildResponse(ApiCall<TypedInput> call, SsResponse<TypedInput> response) {
    // Taken before the body is read and later stored as completeReadResponse, separate from the
    // requestEnd recorded at monitoring time.
    long completeTime = System.currentTimeMillis();
    RawResponse raw = response.raw();
    TypedInput rawBody = response.body();
    String reasonPhrase = raw.reasonPhrase;
    Map<String, String> header = new LinkedHashMap<>();
    ResponseBody body = null;
    //记录状态
    CallbackContext callbackContext = new ResponseContext(call, raw, completeTime);
    if (rawBody != null) {
      body = new RetrofitResponseBody(rawBody, callbackContext);
    }
    List<Header> headers = raw.headers;
    if (headers != null) {
      for (Header rawHeader : headers) {
        // Keyed by name, so a repeated header keeps only its last value; LinkedHashMap preserves
        // arrival order.
        header.put(rawHeader.name, rawHeader.value);
      }
    }
    // fill reason phrase
    if (TextUtils.isEmpty(reasonPhrase) && !response.isSuccessful()) {
      // When fail, find reason phrase in header
      reasonPhrase = header.get("Reason-Phrase");
    }
    int statusCode = response.code();
    // Without a body, no stream close will ever call onBodyClosed, so the request is reported and
    // the call cancelled here.
    if (body == null) {
      // 没有body时直接记录请求完成
      monitorRequest(call, raw, completeTime, true, null);
    }
    TransportResponse.Builder builder = new TransportResponse.Builder(statusCode);
    builder.reasonPhrase = reasonPhrase;
    builder.headers = header;
    builder.body = body;
    return new TransportResponse(builder);
  }

  /**
   * 网络库Request完成：1、cancel 请求 2、增加监控日志
   */
  public final void monitorRequest(ApiCall<TypedInput> call, RawResponse raw, long transportCompleteTime,
                              boolean sample, Throwable throwable) {

    long requestEndTime = System.currentTimeMillis();

    if (call instanceof MetricsCollector) {
      ((MetricsCollector) call).doCollect();
    }

      BaseHttpRequestInfo requestInfo = null;
      // Request info exists only when a raw response is given and carries an HttpRequestInfo;
      // otherwise only doCollect and cancellation run.
      Object requestInfoObj = raw != null ? raw.requestInfo : null;
      if (requestInfoObj instanceof HttpRequestInfo) {
        requestInfo = (HttpRequestInfo) requestInfoObj;
        RequestLogger.log(requestInfo.requestLog);               // 增加抓包日志
      }

      // update transport complete time
      if (requestInfo != null) {
        requestInfo.completeReadResponse = transportCompleteTime;
        requestInfo.requestEnd = requestEndTime;
        // Spans requestStart to monitoring time, including body reading; for example, a start of
        // 1000 and an end of 1350 give 350.
        long duration = (requestEndTime - requestInfo.requestStart);
        String url = raw.url;
        String logId = RetrofitUtils.h(raw.headers, "X-TT-LOGID");
        // The sample flag chooses between the sample and error monitors; the throwable is passed
        // only on the error branch.
        if (sample) {
          NetworkParams.monitorApiSample(duration, requestInfo.requestStart, url, logId, requestInfo);
        } else {
          NetworkParams.monitorApiError(duration, requestInfo.requestStart, url, logId, requestInfo, throwable);
        }
      }

      //close request
      if (call != null && !call.isCanceled()) {
        // Runs on every path, even with a null raw response; a call that is already cancelled is
        // left alone.
        call.cancel();
      }
  }


  /**
   * Exceptions from URL parsing or api creation propagate before anything is added to
   * pendingRequests.
   */
  public final ApiCall<TypedInput> createCall(TransportRequest request) throws Exception {
    int requestId = request.getRequestId();
    String url = request.getUrl();
    boolean needCommonParam = request.isParamsNeed();
    RpcDataBuilder.Data requestData = request.getRequestData();
    List<Header> headers = new LinkedList<>();

    Map<String, String> commonParams = new LinkedHashMap<>(requestData.params); // 公参
    BaseRequestContext context = new RpcRequestContext();
    context.timeout_connect = request.getConnectTimeout();
    context.timeout_read = request.getReadTimeout();
    context.timeout_write = request.getWriteTimeout();

    // 转移请求头
    for (Map.Entry<String, String> entry : requestData.headers.entrySet()) {
      String name = entry.getKey();
      String value = entry.getValue();
      // Entries with a null name or value are dropped; empty strings are kept.
      if (name != null && value != null) {
        headers.add(new Header(name, value));
      }
    }


    //3 Get UrlString
    Pair<String, String> pair = UrlUtils.parseUrl(url, commonParams);
    // first keys the api cache and is passed to RetrofitUtils.f; second is the path handed to
    // api.form, post or get.
    String urlPrefix = pair.first;
    String urlPath = pair.second;

    //4 获取API
    WeakReference<RetrofitApi> apiRef = apiCache.get(urlPrefix);
    // A missing entry and a collected weak reference both lead to building a new api.
    RetrofitApi api = apiRef == null ? null : apiRef.get();
    if (api == null) {

      List<Interceptor> interceptors = RetrofitTransportClient.interceptors;

      //并发处理
      SsRetrofit ssRetrofit = null;
      // Creation holds the RetrofitUtils class lock. Two threads that miss the cache together may
      // each create an api, and the later put replaces the earlier one.
      synchronized (RetrofitUtils.class) {
        ssRetrofit = RetrofitUtils.f(urlPrefix, interceptors, null, null);
      }

      api = ssRetrofit.create(RetrofitApi.class);
      apiCache.put(urlPrefix, new WeakReference<>(api));
    }

    ApiCall<TypedInput> call = null;
    if (request.isPostMethod()) {
      // When requestData.isForm() holds, the request goes out through api.form with a copy of
      // requestData.fields as fields.
      if (requestData.isForm()) {
        Map<String, String> bodies = new LinkedHashMap<>(requestData.fields);
        call = api.form(needCommonParam, urlPath, commonParams, bodies, headers, context);
      } else {
        RequestBody body = null;
        if (requestData.isMulti()) {
          // Multi
          MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
          body = multipartTypedOutput;

          // Write text values
          for (Map.Entry<String, String> entry : requestData.fields.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            // Text parts with an empty name or value are skipped.
            if (CharSequenceUtils.isNotEmpty(name) && CharSequenceUtils.isNotEmpty(value)) {
              multipartTypedOutput.addPart(name, "binary", new RpcTypedPart(value));
            }
          }

          // Write local files
          for (Map.Entry<String, File> entry : requestData.files.entrySet()) {
            String name = entry.getKey();
            File value = entry.getValue();
            if (value != null) {
              // A file with an empty name is sent under its file name; null files are skipped.
              if (CharSequenceUtils.isEmpty(name)) {
                name = value.getName();
              }
              multipartTypedOutput.addPart(name, "binary",
                  new RpcTypedFile(null, value));
            }
          }

          // Write ConverterBody
          for (ConverterBody cb : requestData.bodies) {
            // Each converter body becomes its own part, keeping its name, Gson and declared type.
            multipartTypedOutput.addPart(cb.name, "binary", new RpcTypedBody(cb.gson, cb.body, cb.type));
          }
        } else {
          List<ConverterBody> cbs = requestData.bodies;
          // A non-multipart POST sends at most one body: an empty one when there are none,
          // otherwise only the first ConverterBody, without its type.
          if (cbs.size() == 0) {
            body = new RpcTypedBody(null, CharSequenceUtils.EMPTY);
          } else {
            ConverterBody cb = cbs.get(0);
            body= new RpcTypedBody(cb.gson, cb.body);
          }
        }
        call = api.post(needCommonParam, urlPath, commonParams, body, headers, context);
      }
    } else {
      // GET carries no body, so requestData.fields and converter bodies are not sent.
      call = api.get(needCommonParam, urlPath, commonParams, headers, context);
    }
    //加入所有网络请求
    pendingRequests.put(requestId, new WeakReference<>(call));
    // The call is registered only after it was built, so a failed build leaves no entry; the weak
    // reference does not keep the call alive.
    return call;
  }
}
