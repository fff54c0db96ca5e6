// Stand-in for the web view SDK's adblock resource types, with this stand-in's own values.
package com.bytedance.lynx.webview.adblock;

public enum TTAdblockEngineFactory$ResourceType {
    kMainFrame(0),
    kSubFrame(1),
    kStylesheet(2),
    kScript(3),
    kImage(4),
    kSubResource(5);

    private final int value;

    TTAdblockEngineFactory$ResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
