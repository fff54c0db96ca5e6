// Stand-in for the Gecko SDK's registry of the listeners of each pipeline step.
package app.gecko2.registry;

import app.pipeline.listener.CompositeListener;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
    public final Map<Class<?>, CompositeListener> listenerMap = new HashMap<>();
}
