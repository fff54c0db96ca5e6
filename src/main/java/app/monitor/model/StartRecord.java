/*
 * Fields describing one observed call that reaches a component of another package, filled by the
 * start monitor.
 */
package app.monitor.model;

import com.ss.alive.monitor.model.StartType;

import app.common.model.BaseModel;

public class StartRecord extends BaseModel {

    public StartType type;
    public long timestamp;
    public boolean background;
    public String packageName;
    public String target;
    public String processSuffix;
    public StackTraceElement[] stackTrace;
}
