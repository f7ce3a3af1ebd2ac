/*
 * Holds the threshold-config logic between the facade and the repository. A read returns the
 * stored limits, or an empty DTO when nothing is saved, so callers get a DTO instead of null. A
 * save validates the DTO first and then passes it to the repository together with the logged-in
 * user key. The three check methods each read the current limits through getThresholdConfig and
 * compare an item count against one limit in buildThresholdResult. That method yields true, with a
 * message key and the two numbers as meta data, when the count exceeds the limit.
 */
package com.zaldaria.tm4j.core.thresholdconfig.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.thresholdconfig.repository.ThresholdConfigRepository;
import com.zaldaria.tm4j.core.thresholdconfig.validator.ThresholdConfigValidator;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ThresholdConfigService {
    private final ThresholdConfigRepository thresholdConfigRepository;
    private final ThresholdConfigValidator thresholdConfigValidator;
    private final UserFacade userFacade;

    @Inject
    public ThresholdConfigService(
            ThresholdConfigRepository thresholdConfigRepository,
            ThresholdConfigValidator thresholdConfigValidator,
            UserFacade userFacade
    ) {
        this.thresholdConfigRepository = thresholdConfigRepository;
        this.thresholdConfigValidator = thresholdConfigValidator;
        this.userFacade = userFacade;
    }

    public ServiceResult<ThresholdConfigProjectionDTO> getThresholdConfig() {
        ThresholdConfigProjectionDTO thresholdConfigProjectionDTO = thresholdConfigRepository
                .getThresholdConfig();

        // The repository returns null when no row exists, so a new DTO is returned instead. The
        // check methods rely on this, because they call getters on getResult() without a null
        // check.
        if (thresholdConfigProjectionDTO != null) {
            return DefaultServiceResult.build(thresholdConfigProjectionDTO);
        } else {
            ThresholdConfigProjectionDTO emptyThresholdConfigProjectionDTO = buildEmptyThresholdConfigProjectionDTO();
            return DefaultServiceResult.build(emptyThresholdConfigProjectionDTO);
        }

    }

    private ThresholdConfigProjectionDTO buildEmptyThresholdConfigProjectionDTO() {
        return new ThresholdConfigProjectionDTO();
    }

    public ServiceResult saveThresholdConfig(
            ThresholdConfigProjectionDTO thresholdConfigProjectionDTO
    ) {
        ValidationResult validationResult = thresholdConfigValidator.validate(
                thresholdConfigProjectionDTO);
        // An invalid DTO stops the save here: nothing is written and the validation result is
        // returned to the caller.
        if (!validationResult.isValid()) {
            return DefaultServiceResult.build(validationResult);
        }

        // The user key result is cast to String and recorded as the created and updated user.
        String loggedInUser = (String) userFacade.getLoggedInUserKey().getResult();

        thresholdConfigRepository.saveThresholdConfig(
                thresholdConfigProjectionDTO, loggedInUser
        );

        return DefaultServiceResult.build();
    }

    /**
     * The config is read on every call, so a newly saved limit applies to the next check.
     */
    public ServiceResult<Boolean> isTestCaseExportAboveThreshold(Long itemsLength) {
        Long testCaseExportThresholdValue =
                getThresholdConfig().getResult().getTestCaseExport();

        return buildThresholdResult(
                itemsLength,
                testCaseExportThresholdValue,
                "THRESHOLD_CONFIG.EXCEEDED.TEST_CASE_EXPORT"
        );
    }

    public ServiceResult<Boolean> isTestExecutionExportAboveThreshold(Long itemsLength) {
        Long testExecutionExportThresholdValue =
                getThresholdConfig().getResult().getTestExecutionExport();

        return buildThresholdResult(
                itemsLength,
                testExecutionExportThresholdValue,
                "THRESHOLD_CONFIG.EXCEEDED.TEST_EXECUTION_EXPORT"
        );
    }

    public ServiceResult<Boolean> isTestExecutionDetailedReportAboveThreshold(Long itemsLength) {
        Long testExecutionDetailedReportThresholdValue =
                getThresholdConfig().getResult().getTestExecutionDetailedReport();

        return buildThresholdResult(
                itemsLength,
                testExecutionDetailedReportThresholdValue,
                "THRESHOLD_CONFIG.EXCEEDED.TEST_EXECUTION_DETAILED_REPORT"
        );
    }

    private ServiceResult<Boolean> buildThresholdResult(
            Long itemsLength,
            Long thresholdValue,
            String message
    ) {
        // A null limit means no threshold is set, so the check passes. The comparison is strict:
        // with a limit of 100, a count of 100 gives false and a count of 101 gives true.
        if ((thresholdValue != null) && (itemsLength > thresholdValue)) {
            Map<String, ? extends Serializable> meta = buildAboveThresholdMetaInfo(
                    itemsLength, thresholdValue
            );
            ValidationResult validationResult = DefaultValidationResult.invalidMessage(
                    message, meta
            );
            // The result carries the validation message together with true, for example with meta
            // itemsLength 101 and thresholdValue 100.
            return DefaultServiceResult.build(validationResult, true);
        } else {
            return DefaultServiceResult.build(false);
        }
    }

    /**
     * ImmutableMap.of rejects null values. Both arguments are non-null here, because
     * thresholdValue was null-checked and itemsLength was already unboxed for the comparison.
     */
    private Map<String, ? extends Serializable> buildAboveThresholdMetaInfo(
            Long itemsLength,
            Long thresholdValue
    ) {
        return ImmutableMap.of(
                "itemsLength",
                itemsLength,
                "thresholdValue",
                thresholdValue
        );
    }
}
