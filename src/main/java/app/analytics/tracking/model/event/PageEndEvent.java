package app.analytics.tracking.model.event;

/**
 * A page-end event: the page's name, the seconds it was on screen and the log session it ended in.
 */
public class PageEndEvent {
    public String name;
    public int duration;
    public long sessionId;
}
