// Stand-in for the APM SDK's ApmAgentServiceImpl: the service's work needs the APM server, which can't be had
// here, so it holds nothing.
package com.bytedance.apm.impl;

public class ApmAgentServiceImpl {
}
