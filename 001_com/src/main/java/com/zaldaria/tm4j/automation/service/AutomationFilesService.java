/*
 * Turns an uploaded ZIP of Cucumber or custom-format JSON files, plus an optional JSON test cycle
 * part, into one custom-format container ready for saving. Both build methods parse the test cycle
 * first, then extract the archive entries as streams, parse and close each one, and attach the
 * cycle to the result. Cucumber features are gathered across all files and converted once at the
 * end, while custom-format executions are appended file by file. I/O failures surface as an
 * invalid ZIP exception, and test cycle JSON that cannot be read surfaces as an invalid test cycle
 * exception.
 */
package com.zaldaria.tm4j.automation.service;

import com.zaldaria.tm4j.automation.cucumber.CucumberContainer;
import com.zaldaria.tm4j.automation.customformat.CustomFormatContainer;
import com.zaldaria.tm4j.automation.exception.InvalidTestCycleInputException;
import com.zaldaria.tm4j.automation.exception.InvalidZipFileException;
import com.zaldaria.tm4j.automation.transformer.CucumberParser;
import com.zaldaria.tm4j.automation.transformer.CustomFormatConverter;
import com.zaldaria.tm4j.automation.transformer.CustomFormatParser;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.briledex.testmanager.service.model.AutomationTestCycleInput;
import com.briledex.testmanager.service.utils.ExecutionType;
import com.briledex.testmanager.service.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Component;

@Component
public class AutomationFilesService {

    /**
     * Returns null when the part is absent or its value is null, empty or whitespace only, so a
     * missing test cycle is allowed; only non-blank text is parsed.
     */
    public static AutomationTestCycleInput getAutomationTestCycleInput(FilePart testCycleFilePart) {
        return Optional.ofNullable(testCycleFilePart).map(FilePart::getValue).filter(StringUtils::isNotBlank)
                .map(AutomationFilesService::getAutomationTestCycleInputFromString).orElse(null);
    }

    private static AutomationTestCycleInput getAutomationTestCycleInputFromString(String testCycleString) {
        try {
            // Any Jackson read failure, including malformed JSON, is an IOException and is
            // rethrown as an invalid test cycle exception that quotes the raw input.
            return new ObjectMapper().readValue(testCycleString, AutomationTestCycleInput.class);
        } catch (IOException e) {
            throw new InvalidTestCycleInputException(String.format("Error reading the Test Cycle [%s].", testCycleString), e);
        }
    }

    public CustomFormatContainer buildContainerForCucumberFiles(FilePart filePart, FilePart testCycleFilePart) {
        try {
            // Parsed before the archive is touched, so bad cycle JSON fails the request without
            // any file being read.
            AutomationTestCycleInput automationTestCycleInput = getAutomationTestCycleInput(testCycleFilePart);
            List<InputStream> inputStreams = extractFilesFromZip(filePart, ExecutionType.CUCUMBER);
            CucumberContainer cucumberContainer = new CucumberContainer();

            for (InputStream cucumberFile : inputStreams) {
                CucumberParser cucumberParser = new CucumberParser(cucumberFile);
                cucumberContainer.addAll(cucumberParser.parse());
                cucumberFile.close();
            }

            // Conversion runs once over the features of all files together.
            CustomFormatContainer customFormatContainer = CustomFormatConverter.convert(cucumberContainer);
            customFormatContainer.setTestCycle(automationTestCycleInput);

            return customFormatContainer;

        } catch (IOException e) {
            // Covers failures both in reading the archive and in closing the streams.
            throw new InvalidZipFileException(e);
        }
    }

    public CustomFormatContainer buildContainerForCustomFormatFiles(FilePart filePart, FilePart testCycleFilePart) {
        try {
            AutomationTestCycleInput automationTestCycleInput = getAutomationTestCycleInput(testCycleFilePart);

            List<InputStream> inputStreams = extractFilesFromZip(filePart, ExecutionType.CUSTOM);

            CustomFormatContainer customFormatContainer = new CustomFormatContainer();

            for (InputStream customFormatFile : inputStreams) {
                CustomFormatParser customFormatParser = new CustomFormatParser(customFormatFile);

                // Only the executions of each file are kept; each file's own version and test
                // cycle are dropped, and the request's cycle part is set afterwards.
                customFormatContainer.addAllExecutions(customFormatParser.parse().getExecutions());
                customFormatFile.close();
            }

            customFormatContainer.setTestCycle(automationTestCycleInput);

            return customFormatContainer;

        } catch (IOException e) {
            throw new InvalidZipFileException(e);
        }
    }

    private List<InputStream> extractFilesFromZip(FilePart filePart, ExecutionType executionType) throws IOException {
        validateFilePart(filePart);

        List<InputStream> inputStreams = FileUtils.readZipFile(filePart.getInputStream(), executionType);

        // An archive with no matching entries is reported with the general invalid ZIP exception.
        if (inputStreams.isEmpty()) {
            throw new InvalidZipFileException();
        }
        return inputStreams;
    }

    /**
     * Rejects a null part, a part without a name and a part with no input stream.
     */
    private void validateFilePart(FilePart filePart) throws IOException {
        boolean isMissingFile = filePart == null
                || filePart.getName() == null
                || filePart.getInputStream() == null;

        if (isMissingFile) {
            throw new InvalidZipFileException();
        }
    }

}
