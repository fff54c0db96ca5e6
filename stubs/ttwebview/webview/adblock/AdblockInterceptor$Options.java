// Stand-in for the web view SDK's adblock interceptor options; the interceptor reads none.
package webview.adblock;

public class AdblockInterceptor$Options {
}
