// Stand-in for the link module's state that says the module may start.
package app.link.network.api.response;

import app.link.ResponseState;

public class LinkResponseState extends ResponseState {
}
