// Stand-in for the Gecko SDK's listener that hands a step's events to each of its listeners.
package app.pipeline.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeListener implements InterceptorListener {
    public final List<InterceptorListener> listeners = new CopyOnWriteArrayList<>();
}
