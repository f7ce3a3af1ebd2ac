/*
 * Supplies the metadata traits sent with analytics. The fixed fields are computed once at
 * construction from StaticApplicationMetadataService, and each getTraits call refreshes only the
 * enabled field from AnalyticsService.
 */
package com.zaldaria.tm4j.core.analytics.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ApplicationMetadataService
{
    private final AnalyticsService analyticsService;
    private final ApplicationMetadataDTO staticApplicationMetadata;

    @Inject
    public ApplicationMetadataService(AnalyticsService analyticsService, StaticApplicationMetadataService staticApplicationMetadataService)
    {
        this.analyticsService = analyticsService;
        this.staticApplicationMetadata = staticApplicationMetadataService.getStaticMetadata();
    }

    public ServiceResult<ApplicationMetadataDTO> getTraits()
    {
        return DefaultServiceResult.build(getStaticApplicationMetadata());
    }

    private ApplicationMetadataDTO getStaticApplicationMetadata()
    {
        // The same DTO instance is changed and returned on every call, so all callers hold one
        // shared object carrying the latest flag.
        staticApplicationMetadata.setEnabled(analyticsService.canCollectAnalytics().getResult());
        return staticApplicationMetadata;
    }
}
