// Stand-in for the analytics SDK's event record: what is stored and sent for one event.
package sdk.stats.core.applog.engine;

public class WebViewLoader {
    public long id;
    public String category;
    public String tag;
    public String label;
    public long value;
    public long extValue;
    public String extJson;
    public long userId;
    public boolean userIsLogin;
    public int userType;
    public boolean userIsAuth;
    public long timestamp;
    public long sessionId;
    public long eventIndex;
    public boolean realTime;
    public boolean skipRealTime;
}
