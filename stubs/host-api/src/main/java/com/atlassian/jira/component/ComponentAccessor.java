// Stands in for the host's com.atlassian.jira.component.ComponentAccessor: the static locator of
// the host components, which the start registers.
package com.atlassian.jira.component;

import com.atlassian.jira.config.properties.ApplicationProperties;
import com.atlassian.jira.security.JiraAuthenticationContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentAccessor {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    /**
     * Jira's accessor has no such method, because its components come from the host's container.
     */
    public static <T> void registerComponent(Class<T> componentClass, T component) {
        COMPONENTS.put(componentClass, component);
    }

    public static <T> T getComponent(Class<T> componentClass) {
        return componentClass.cast(COMPONENTS.get(componentClass));
    }

    public static ApplicationProperties getApplicationProperties() {
        return getComponent(ApplicationProperties.class);
    }

    public static JiraAuthenticationContext getJiraAuthenticationContext() {
        return getComponent(JiraAuthenticationContext.class);
    }
}
