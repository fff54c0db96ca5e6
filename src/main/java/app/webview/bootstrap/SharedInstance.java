/*
 * A single shared LogSink instance that declares no members of its own.
 */
package app.webview.bootstrap;

import app.webview.loader.LogSink;

public final class SharedInstance implements LogSink {

    public static final SharedInstance INSTANCE = new SharedInstance();

}
