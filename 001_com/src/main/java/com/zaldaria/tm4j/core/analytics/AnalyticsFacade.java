/*
 * Gives callers one entry point into the analytics feature by forwarding each call to one of three
 * injected services and returning their ServiceResult unchanged. Flag queries and enable/disable
 * go to AnalyticsService, and the metadata traits come from ApplicationMetadataService. Identify,
 * group and track messages go to AnalyticsEnqueueService, which checks canCollectAnalytics before
 * queuing anything. The facade keeps no state of its own besides those three services.
 */
package com.zaldaria.tm4j.core.analytics;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.core.analytics.service.AnalyticsEnqueueService;
import com.zaldaria.tm4j.core.analytics.service.AnalyticsService;
import com.zaldaria.tm4j.core.analytics.service.ApplicationMetadataService;
import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessage;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AnalyticsFacade
{
    private final AnalyticsService analyticService;
    private final ApplicationMetadataService applicationMetadataService;
    private final AnalyticsEnqueueService analyticsEnqueueService;

    @Inject
    public AnalyticsFacade(AnalyticsService analyticService, ApplicationMetadataService applicationMetadataService, AnalyticsEnqueueService analyticsEnqueueService)
    {
        this.analyticService = analyticService;
        this.applicationMetadataService = applicationMetadataService;
        this.analyticsEnqueueService = analyticsEnqueueService;
    }

    /**
     * True only when the stored flag is on and the platform analytics service also allows
     * collection; isTm4jAnalyticEnabled checks the stored flag alone.
     */
    public ServiceResult<Boolean> canCollectAnalytics()
    {
        return analyticService.canCollectAnalytics();
    }

    public ServiceResult<Boolean> isTm4jAnalyticEnabled()
    {
        return analyticService.isTm4jAnalyticsEnabled();
    }

    public ServiceResult<Boolean> enable()
    {
        return analyticService.enable();
    }

    public ServiceResult<Boolean> disable()
    {
        return analyticService.disable();
    }

    public ServiceResult<ApplicationMetadataDTO> getTraitsDTO()
    {
        return applicationMetadataService.getTraits();
    }

    /**
     * This and the two message methods below return false without sending anything when collection
     * is not allowed.
     */
    public ServiceResult<Boolean> identifyMessage(TrackMessage trackMessage)
    {
        return analyticsEnqueueService.identifyMessage(trackMessage);
    }

    public ServiceResult<Boolean> groupMessage(TrackMessage trackMessage)
    {
        return analyticsEnqueueService.groupMessage(trackMessage);
    }

    public ServiceResult<Boolean> trackMessage(TrackMessage trackMessage)
    {
        return analyticsEnqueueService.trackMessage(trackMessage);
    }
}
