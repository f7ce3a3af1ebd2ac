/*
 * Public entry point for automation imports and feature exports, turning known failures into a
 * service result with a validation message instead of an exception. An import builds a container
 * through the files service and saves it through the save service for a project. Only when saving
 * reports no validation error does it publish a test-cycle-created event for the new cycle.
 * Exports delegate to the export service, pass an empty ZIP exception through to the caller and
 * convert every other exception. Any exception converted here is logged first.
 */
package com.zaldaria.tm4j.automation.service;

import com.zaldaria.tm4j.automation.customformat.CustomFormatContainer;
import com.zaldaria.tm4j.automation.dto.AutomationDTO;
import com.zaldaria.tm4j.automation.exception.AutomationException;
import com.zaldaria.tm4j.automation.exception.EmptyZipFileException;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AutomationPublicService {

    private static final String LOG_TITLE = "Zephyr Scale - Error";
    private static final Logger.Log logger = Logger.getInstance(AutomationPublicService.class);

    private final EventPublisherFacade eventPublisherFacade;
    private final CustomFormatSaveService customFormatSaveService;
    private final AutomationFilesService automationFilesService;
    private final ExportCucumberFilesService exportCucumberFilesService;

    @Autowired
    public AutomationPublicService(CustomFormatSaveService customFormatSaveService, AutomationFilesService automationFilesService,
                                   ExportCucumberFilesService exportCucumberFilesService, EventPublisherFacade eventPublisherFacade) {
        this.customFormatSaveService = customFormatSaveService;
        this.automationFilesService = automationFilesService;
        this.exportCucumberFilesService = exportCucumberFilesService;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Generic in T so the same error result serves both the import and export return types; the
     * exception's message becomes the single custom validation message.
     */
    private static <T> ServiceResult<T> addAutomationExceptionMessage(Exception e) {
        logException(e);
        ValidationResult validationResult = new ValidationResult();
        validationResult.addCustomMessage(e.getMessage());
        return new ServiceResult<>(validationResult);
    }

    public static void logException(Exception exception) {
        logger.error(LOG_TITLE, exception);
    }

    /**
     * Only automation exceptions are converted; other runtime exceptions from building or saving
     * propagate to the caller.
     */
    public ServiceResult<AutomationDTO> forCustomFormatFiles(FilePart filePart, FilePart testCycleFilePart, String projectKey,
                                                             Boolean autoCreateTestCases) {
        try {
            CustomFormatContainer customFormatContainer = automationFilesService.buildContainerForCustomFormatFiles(filePart,
                    testCycleFilePart);

            return save(projectKey, autoCreateTestCases, customFormatContainer);

        } catch (AutomationException e) {
            return addAutomationExceptionMessage(e);
        }
    }

    /**
     * Same flow as the custom-format import, with the Cucumber files converted to the custom
     * format while the container is built.
     */
    public ServiceResult<AutomationDTO> forCucumberFiles(FilePart filePart, FilePart testCycleFilePart, String projectKey,
                                                         Boolean autoCreateTestCases) {
        try {
            CustomFormatContainer customFormatContainer = automationFilesService.buildContainerForCucumberFiles(filePart,
                    testCycleFilePart);

            return save(projectKey, autoCreateTestCases, customFormatContainer);

        } catch (AutomationException e) {
            return addAutomationExceptionMessage(e);
        }
    }

    /**
     * The event is skipped on validation errors, so the result's test cycle is read only after
     * saving succeeded.
     */
    private ServiceResult<AutomationDTO> save(String projectKey, Boolean autoCreateTestCases, CustomFormatContainer customFormatContainer) {
        ServiceResult<AutomationDTO> automationDTO = customFormatSaveService.save(projectKey, customFormatContainer, autoCreateTestCases);
        ValidationResult validationResult = automationDTO.getValidationResult();

        if (!validationResult.hasError()) {
            publishTestCycleChangedEvent(automationDTO);
        }
        return automationDTO;
    }

    private void publishTestCycleChangedEvent(ServiceResult<AutomationDTO> automationDTO) {
        // Assumes a successful result holds a DTO whose test cycle has an id.
        Integer testCycleId = automationDTO.getResult().getTestCycle().getId();

        // The facade may return no callback, in which case nothing is published.
        Optional<CallbackFunction> eventPublisherCallback = eventPublisherFacade
                .prepareEventPublishForTestCyclesCreate(Collections.singletonList(testCycleId));

        eventPublisherCallback.ifPresent(CallbackFunction::run);
    }

    /**
     * The empty ZIP exception is caught before the general catch and rethrown, so it escapes as an
     * exception while every other failure, including non-automation ones, becomes a logged
     * validation message.
     */
    public ServiceResult<File> exportFeaturesFiles(String tql) {
        try {
            return exportCucumberFilesService.getFeaturesFiles(tql);
        } catch (EmptyZipFileException e) {
            throw e;
        } catch (Exception e) {
            return addAutomationExceptionMessage(e);
        }
    }

    /**
     * Same handling as the string-based export, for an explicit list of test case ids.
     */
    public ServiceResult<File> exportFeaturesFiles(List<Integer> testCaseIds) {
        try {
            return exportCucumberFilesService.getFeaturesFiles(testCaseIds);
        } catch (EmptyZipFileException e) {
            throw e;
        } catch (Exception e) {
            return addAutomationExceptionMessage(e);
        }
    }

}
