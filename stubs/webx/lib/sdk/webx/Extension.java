// Stand-in for the webx web container SDK: an extension that a container carries.
package lib.sdk.webx;

public abstract class Extension {
}
