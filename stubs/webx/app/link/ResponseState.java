// Stand-in for the link module's state, told to the webx loader's initializers.
package app.link;

public abstract class ResponseState {
}
