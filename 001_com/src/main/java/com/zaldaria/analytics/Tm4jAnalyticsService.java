/*
 * Reports plugin lifecycle events to analytics through the orchestrator. Starting sends an
 * identify message, then a group message, then a start event. Stopping sends one stop event. Every
 * call uses the same fixed user string.
 */
package com.zaldaria.analytics;

import com.zaldaria.tm4j.orchestrator.analytics.AnalyticsOrchestrator;
import com.atlassian.sal.api.lifecycle.LifecycleAware;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class Tm4jAnalyticsService implements LifecycleAware {

    /**
     * Fixed user identifier shared by all four analytics calls, so start and stop events are
     * attributed to the same user.
     */
    private static final String LIFECYCLE_USER = "lifecycle-user";

    private final AnalyticsOrchestrator analyticsOrchestrator;

    @Inject
    public Tm4jAnalyticsService(AnalyticsOrchestrator analyticsOrchestrator) {
        this.analyticsOrchestrator = analyticsOrchestrator;
    }

    @PostConstruct
    @Override
    public void onStart() {
        analyticsOrchestrator.identifyMessage(LIFECYCLE_USER);
        analyticsOrchestrator.groupMessage(LIFECYCLE_USER);
        analyticsOrchestrator.trackOnStart(LIFECYCLE_USER);
    }

    @PreDestroy
    @Override
    public void onStop() {
        analyticsOrchestrator.trackOnStop(LIFECYCLE_USER);
    }
}
