// Stand-in for TTNet's request holder: handed back to the caller of a request so it can cancel it.
package com.bytedance.ttnet.http;

public interface IRequestHolder {
    void cancel();
}
