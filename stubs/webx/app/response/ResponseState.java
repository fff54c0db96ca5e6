// Stand-in for the web container SDK's response state: the current state and the one before it.
package app.response;

public class ResponseState {
    public static final int DEFAULT_STATE = 0;
    public int state = DEFAULT_STATE;
    public int lastState = DEFAULT_STATE;

    public void setState(int state) {
        this.state = state;
    }
}
