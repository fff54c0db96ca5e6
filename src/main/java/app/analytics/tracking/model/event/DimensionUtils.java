package app.analytics.tracking.model.event;

/**
 * A page-end event: the page's name and the seconds it was on screen.
 */
public class DimensionUtils {
    public String name;
    public int duration;
}
