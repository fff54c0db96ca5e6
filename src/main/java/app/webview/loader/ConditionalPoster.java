/*
 * Attempts to post a named runnable; the boolean reports the outcome.
 */
package app.webview.loader;

public interface ConditionalPoster {
    boolean tryPost(String what, Runnable runnable);
}
