/*
 * Exposes the threshold-config operations to callers by passing each call unchanged to
 * ThresholdConfigService, which holds the logic. That logic covers reading the stored export and
 * report limits, validating and saving new limits, and comparing an item count against one of the
 * three limits. The facade keeps no state besides the injected service, and it adds no checks or
 * conversions of its own.
 */
package com.zaldaria.tm4j.core.thresholdconfig;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.zaldaria.tm4j.core.thresholdconfig.service.ThresholdConfigService;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ThresholdConfigFacade {
    private final ThresholdConfigService thresholdConfigService;

    @Inject
    public ThresholdConfigFacade(
            ThresholdConfigService thresholdConfigService
    ) {
        this.thresholdConfigService = thresholdConfigService;
    }

    public ServiceResult<ThresholdConfigProjectionDTO> getThresholdConfig() {
        return thresholdConfigService.getThresholdConfig();
    }

    public ServiceResult saveThresholdConfig(ThresholdConfigProjectionDTO thresholdConfigProjectionDTO) {
        return thresholdConfigService.saveThresholdConfig(thresholdConfigProjectionDTO);
    }

    /**
     * Yields true with a validation message when itemsLength is greater than the saved test case
     * export limit, and false when it is not greater or when no limit is set.
     */
    public ServiceResult<Boolean> isTestCaseExportAboveThreshold(Long itemsLength) {
        return thresholdConfigService.isTestCaseExportAboveThreshold(itemsLength);
    }

    public ServiceResult<Boolean> isTestExecutionExportAboveThreshold(Long itemLength) {
        return thresholdConfigService.isTestExecutionExportAboveThreshold(itemLength);
    }

    public ServiceResult<Boolean> isTestExecutionDetailedReportAboveThreshold(Long itemsLength) {
        return thresholdConfigService.isTestExecutionDetailedReportAboveThreshold(itemsLength);
    }
}
