// Stand-in for the APM SDK's LaunchTraceImpl: the service's work needs the APM server, which can't be had
// here, so it holds nothing.
package com.bytedance.apm.impl;

public class LaunchTraceImpl {
}
