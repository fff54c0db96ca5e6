/*
 * Base for IM requests that return a typed result T to an ImResultCallback. send wraps a protocol
 * RequestBody in a Request envelope stamped with a process-wide sequence id plus token, device and
 * header data. It records the envelope in a ConversationMonitorInfo that points back to this
 * request and gives it to the first RequestChannel that accepts it. Subclasses implement isSuccess
 * and handleResponse to judge and process the reply, and report through the result helpers, which
 * do nothing when no callback was given.
 */
package app.im.core.handler;

import android.os.Build;

import com.bytedance.im.core.proto.AuthType;
import com.bytedance.im.core.proto.Refer;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.RequestBody;
import com.squareup.wire.internal.Internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.im.readindex.ImError;
import app.im.core.listener.IMClient;
import app.callback.ImResultCallback;
import app.callback.TypedCallback;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.core.network.RequestChannelRegistry;
import app.im.core.network.RequestListener;
import im.sdk.util.IMUtils;
import app.im.core.network.support.RequestChannel;

/**
 * 请求抽象类
 */
public abstract class BaseRequest<T> {

  public int cmd;
  public ImResultCallback<T> callback;

  /**
   * A null callback leaves the field null, so every result helper below becomes a no-op.
   */
  public BaseRequest(int cmd, ImResultCallback<T> callback) {
    this.cmd = cmd;
    if (callback != null) {
      this.callback = callback;
    }
  }

  public BaseRequest(int cmd) {
    this.cmd = cmd;
  }


  public boolean isLocalOnly() {
    return false;
  }

  public int getTimeout() {
    return -1;
  }

  /**
   * Hook called by send after the monitor info is created but before the request, args, listener,
   * timeout and local-only flag are stored on it.
   */
  public void onPrepare(ConversationMonitorInfo info) {

  }

  public abstract void handleResponse(ConversationMonitorInfo info, Runnable then);

  // 是否调用成功
  public abstract boolean isSuccess(ConversationMonitorInfo info);

  public void failWithResponse(ConversationMonitorInfo info) {
    ImError error = ImError.fromMonitorInfo(info);
    if (callback != null) {
      callback.onFailure(error);
    }
  }

  public void failWith(ImError error) {
    if (callback != null) {
      callback.onFailure(error);
    }
  }

  public void succeed(T result) {
    if (callback != null) {
      callback.onSuccess(result);
    }
  }

  /**
   * A TypedCallback gets the result together with an error built from info. Plain callbacks, or a
   * null info, get onSuccess. Exceptions thrown by the callback are caught and reported instead of
   * reaching the caller.
   */
  public void succeedWithResponse(T result, ConversationMonitorInfo info) {
    if (callback != null) {
      try {
        if (callback instanceof TypedCallback && info != null) {
          ((TypedCallback) callback).onResult(result, ImError.fromMonitorInfo(info));
        } else {
          callback.onSuccess(result);
        }
      } catch (Exception e) {
        e.printStackTrace();
        IMUtils.reportException(e);
      }
    }
  }

  /**
   * args are kept on the monitor info so handleResponse can read them later; the subclasses here
   * expect the conversation id at args[0]. The sequence id is returned even when no channel
   * accepts the request.
   */
  public long send(int inboxType, RequestBody body, RequestListener listener, Object... args) {
    int cmd = this.cmd;
    Map<String, String> extra = IMClient.getInstance().bridge.getRequestHeaders();
    if (extra == null) {
      extra = new HashMap<>();
    }
    //提前生成sequenceId
    Request.Builder packBuilder = new Request.Builder();
    // Double-checked lazy creation; the volatile field makes the new generator visible to other
    // threads.
    if (SequenceGenerator.instance == null) {
      synchronized (SequenceGenerator.class) {
        if (SequenceGenerator.instance == null) {
          SequenceGenerator.instance = new SequenceGenerator();
        }
      }
    }
    SequenceGenerator generator = SequenceGenerator.instance;
    long sequenceId;
    // Locking the shared generator gives each call a distinct id. A value at or below zero, as
    // after wrapping past Long.MAX_VALUE, restarts at 1. For a generator seeded at 4821 the first
    // call returns 4821 and leaves 4822.
    synchronized (generator) {
      if (generator.sequence <= 0L) {
        generator.sequence = 1L;
      }
      sequenceId = generator.sequence++;
    }
    packBuilder.sequence_id = sequenceId;
    packBuilder.sdk_version = "5.1.3.11.4-bugfix";
    packBuilder.token = IMClient.getInstance().bridge.getToken();
    packBuilder.refer = Refer.ANDROID;
    packBuilder.device_id = IMClient.getInstance().bridge.getDeviceId();
    packBuilder.inbox_type = inboxType;
    packBuilder.build_number = String.valueOf(1);
    packBuilder.channel = null;
    packBuilder.device_platform = "android";
    packBuilder.device_type = Build.MODEL;
    packBuilder.os_version = Build.VERSION.RELEASE;
    packBuilder.version_code = String.valueOf(0);
    packBuilder.cmd = cmd;
    packBuilder.body = body;
    // Wire throws if any header key or value is null, so a bad header from the bridge fails the
    // send here.
    Internal.checkElementsNotNull(extra);
    packBuilder.headers = extra;
    packBuilder.auth_type = AuthType.fromValue(IMClient.getInstance().getOptions().authType);
    Request packInfo = packBuilder.build();
    //存储当前消息信息
    ConversationMonitorInfo monitorInfo =
        new ConversationMonitorInfo(packInfo.sequence_id, BaseRequest.this);
    onPrepare(monitorInfo);
    monitorInfo.request = packInfo;
    monitorInfo.args = args;
    monitorInfo.localOnly = isLocalOnly();
    monitorInfo.timeout = getTimeout();
    monitorInfo.retryTimes = -1;
    monitorInfo.listener = listener;
    // 交给第一个能处理该请求的通道发送
    for (RequestChannel channel : RequestChannelRegistry.getInstance().channels) {
      if (channel.accepts(monitorInfo)) {
        channel.getSender().send(monitorInfo);
        break;
      }
    }
    return monitorInfo.sequenceId;
  }

  //当前使用进行随机生成
  public static class SequenceGenerator {
    public static volatile SequenceGenerator instance;

    public long sequence;

    /**
     * The seed lies in 0..999999; a seed of 0 is raised to 1 by send on first use.
     */
    public SequenceGenerator() {
      if (sequence == 0) {
        sequence = new Random().nextInt(1000000);   // sequence不能从同一个值开始
      }
    }
  }
}
