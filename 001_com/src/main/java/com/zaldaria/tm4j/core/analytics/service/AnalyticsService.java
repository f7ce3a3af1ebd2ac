/*
 * Decides whether analytics may be collected by combining a flag stored in the analytics settings
 * table with the answer of the platform's analytics config service, which is found at runtime
 * through the OSGi bundle context. enable and disable write the stored flag, creating the settings
 * row on first use and updating it afterwards. The platform service is held as a plain Object and
 * called by reflection, so this class uses no compile-time type for it.
 */
package com.zaldaria.tm4j.core.analytics.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.AnalyticsProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.analytics.repository.AnalyticsRepository;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.springframework.stereotype.Service;

@Service
public class AnalyticsService
{
    private static final String ANALYTICS_CONFIG_SERVICE = "com.atlassian.analytics.api.services.AnalyticsConfigService";
    private static final String APP_NAME = "zaldaria.analytic_com.briledex.test-manager";
    private static final String CAN_COLLECT_ANALYTICS = "canCollectAnalytics";

    private final AnalyticsRepository analyticsRepository;
    private final BundleContext bundleContext;

    @Inject
    public AnalyticsService(AnalyticsRepository analyticsRepository, BundleContext context)
    {
        this.analyticsRepository = analyticsRepository;
        this.bundleContext = context;
    }

    public ServiceResult<Boolean> canCollectAnalytics()
    {
        // The stored flag is checked first, and && skips the OSGi lookup when it is off. For
        // example, a stored flag of true with a platform answer of false gives false.
        if (isTm4jAnalyticsEnabled().getResult() && isAtlassianAnalyticsEnabled())
        {
            return DefaultServiceResult.build(true);
        }
        return DefaultServiceResult.build(false);
    }


    public ServiceResult<Boolean> enable()
    {
        return createOrUpdateFlag(true);
    }

    public ServiceResult<Boolean> disable()
    {
        return createOrUpdateFlag(false);
    }

    /**
     * On the first call with an empty table, getAnalyticSettings returns null, so a row is
     * inserted with the given flag. Later calls read that row, change enabled and update it by id.
     */
    private ServiceResult<Boolean> createOrUpdateFlag(boolean enable)
    {
        AnalyticsProjectionDTO analyticDTO = analyticsRepository.getAnalyticSettings();

        if (analyticDTO == null)
        {
            initialize(enable);
        }
        else
        {
            analyticDTO.setEnabled(enable);
            analyticsRepository.saveAnalyticsSettings(analyticDTO);
        }
        return DefaultServiceResult.build();
    }

    private void initialize(boolean enabled)
    {
        AnalyticsProjectionDTO analyticsProjectionDTO = new AnalyticsProjectionDTO();
        analyticsProjectionDTO.setEnabled(enabled);
        analyticsProjectionDTO.setAppName(APP_NAME);

        analyticsRepository.createAnalytics(analyticsProjectionDTO);
    }

    public ServiceResult<Boolean> isTm4jAnalyticsEnabled()
    {
        AnalyticsProjectionDTO analytics = analyticsRepository.getAnalyticSettings();
        // A missing settings row counts as disabled.
        if (analytics == null)
            return DefaultServiceResult.build(false);

        return DefaultServiceResult.build(analytics.isEnabled());
    }

    private boolean isAtlassianAnalyticsEnabled()
    {
        // A missing service reference or a null service both give false.
        ServiceReference serviceReference = bundleContext.getServiceReference(ANALYTICS_CONFIG_SERVICE);

        if (serviceReference == null)
            return false;

        Object analyticsConfigService = bundleContext.getService(serviceReference);

        if (analyticsConfigService == null)
            return false;

        boolean result = canCollectAnalytics(analyticsConfigService);
        // Releases the service obtained by getService once the reflective call has returned.
        bundleContext.ungetService(serviceReference);
        return result;
    }

    private boolean canCollectAnalytics(Object analyticsConfigService)
    {
        Method method;
        try
        {
            // getDeclaredMethod finds only a no-argument method declared on the service's runtime
            // class itself. A missing method, an access failure or an exception thrown by the
            // method all give false.
            method = analyticsConfigService.getClass().getDeclaredMethod(CAN_COLLECT_ANALYTICS);
        }
        catch (NoSuchMethodException e)
        {
            return false;
        }
        method.setAccessible(true);

        try
        {
            return (Boolean) method.invoke(analyticsConfigService);
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            return false;
        }
    }
}
