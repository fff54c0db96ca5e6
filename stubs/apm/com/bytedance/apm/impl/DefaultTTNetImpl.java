// Stand-in for the APM SDK's default HTTP sender (APM reports go nowhere here).
package com.bytedance.apm.impl;

public class DefaultTTNetImpl {
}
