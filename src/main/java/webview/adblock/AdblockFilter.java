/*
 * Empty marker type; AdblockInterceptor stores its rule-set engines as AdblockFilter.
 */
package webview.adblock;

public interface AdblockFilter {
}
