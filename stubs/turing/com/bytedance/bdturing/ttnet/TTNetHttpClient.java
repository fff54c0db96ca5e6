// Stand-in for the verification (turing) SDK's TTNet HTTP client, which its config loads by name.
// There is no verification server here, so it sends nothing.
package com.bytedance.bdturing.ttnet;

import app.verify.turing.net.Factory;

public class TTNetHttpClient implements Factory {
}
