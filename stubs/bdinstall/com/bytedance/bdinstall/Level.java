// Stand-in for the device-register SDK's Level: how many of the device's ids a request's common
// params may carry (L0 the fewest).
package com.bytedance.bdinstall;

public enum Level {
    L0,
    L1
}
