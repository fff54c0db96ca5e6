// Stand-in for the push SDK's FrontierStrategy: how the long connection is reached.
package com.bytedance.push.frontier;

public enum FrontierStrategy {
    STRATEGY_USE_HOST,
    STRATEGY_USE_SDK,
    STRATEGY_NOT_USE
}
