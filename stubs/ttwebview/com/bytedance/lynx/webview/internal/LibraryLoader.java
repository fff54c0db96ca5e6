// Stand-in for the web view SDK's library loader: the names of the libraries it has loaded.
package com.bytedance.lynx.webview.internal;

import java.util.HashSet;

public class LibraryLoader {
    public static final HashSet<String> l = new HashSet<>();
}
