// Stands in for the host's com.atlassian.event.api.EventPublisher: calls, on every registered
// listener, each public @EventListener method whose one parameter accepts the published event. A
// listener that fails is logged and the others still run.
package com.atlassian.event.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventPublisher {
    private static final Logger LOG = LoggerFactory.getLogger(EventPublisher.class);

    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void publish(Object event) {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventListener.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        LOG.error("Listener " + method + " failed on " + event, e.getCause());
                    } catch (IllegalAccessException e) {
                        LOG.error("Listener " + method + " cannot be called", e);
                    }
                }
            }
        }
    }

    public void register(Object listener) {
        listeners.add(listener);
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }
}
