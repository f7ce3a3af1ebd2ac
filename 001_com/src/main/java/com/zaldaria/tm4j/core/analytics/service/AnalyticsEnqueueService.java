/*
 * Sends identify, group and track messages to the Segment client through AnalyticsWrapper, but
 * only after asking AnalyticsService whether collection is currently allowed. Each call checks
 * that permission again, so a flag turned off takes effect on the next message. A false result
 * means the message was dropped, and true means it was handed to the wrapper for queuing.
 */
package com.zaldaria.tm4j.core.analytics.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessage;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AnalyticsEnqueueService
{
    private final AnalyticsService analyticsService;
    private final AnalyticsWrapper analyticsWrapper;

    @Inject
    public AnalyticsEnqueueService(AnalyticsService analyticsService, AnalyticsWrapper analyticsWrapper)
    {
        this.analyticsService = analyticsService;
        this.analyticsWrapper = analyticsWrapper;
    }

    /**
     * The message's event type becomes the Segment event name, and its user key becomes the user
     * id.
     */
    public ServiceResult<Boolean> trackMessage(TrackMessage trackMessage)
    {
        if (!canTrack())
            return DefaultServiceResult.build(false);

        analyticsWrapper.trackMessage(trackMessage.getEventType(), trackMessage.getUserKey(), trackMessage.getProperties());
        return DefaultServiceResult.build(true);
    }


    public ServiceResult<Boolean> identifyMessage(TrackMessage trackMessage)
    {
        if (!canTrack())
            return DefaultServiceResult.build(false);

        analyticsWrapper.identifyMessage(trackMessage.getUserKey(), trackMessage.getProperties());
        return DefaultServiceResult.build(true);
    }

    public ServiceResult<Boolean> groupMessage(TrackMessage trackMessage)
    {
        if (!canTrack())
            return DefaultServiceResult.build(false);

        analyticsWrapper.groupMessage(trackMessage.getGroupId(), trackMessage.getUserKey(), trackMessage.getProperties());
        return DefaultServiceResult.build(true);
    }

    /**
     * Reads the stored flag and queries the platform service on every call; nothing is cached.
     */
    private Boolean canTrack()
    {
        return analyticsService.canCollectAnalytics().getResult();
    }
}
