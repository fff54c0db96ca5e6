// Stand-in for the webx web container type that the app's web pages use.
package app.webx.container;

public class ResultCallback {
}
