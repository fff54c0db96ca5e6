// Stand-in for the IM SDK's request listener type, which a request may hand on with its monitor
// info; the app names the type only.
package app.im.core.network;

public interface RequestListener {
}
