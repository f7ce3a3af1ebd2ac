/*
 * Builds a test cycle DTO from a raw request map. Input without a project id or a name is
 * rejected, and only the optional fields whose keys are present are copied. Ids are expected as
 * Integer and dates as strings for DateUtils, so other types fail the casts with
 * ClassCastException.
 */
package com.zaldaria.tm4j.orchestrator.testcycle.transformer;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.briledex.testmanager.utils.DateUtils;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TestCycleProjectionDtoTransformer {

    /**
     * A longer name is cut down to this many characters, not rejected.
     */
    private static final int TEST_CYCLE_NAME_MAX_LENGTH = 255;

    public static TestCycleProjectionDTO transform(Map<String, Object> map) {
        TestCycleProjectionDTO dto = new TestCycleProjectionDTO();
        // A missing key and a key mapped to null are refused with the same message.
        if (map.containsKey("projectId")) {
            if (map.get("projectId") != null) {
                // StringUtils.isEmpty catches only null and the empty string, so a name made of
                // blanks passes.
                if (map.containsKey("name") && !StringUtils.isEmpty((String) map.get("name"))) {
                    if (map.containsKey("description")) {
                        dto.setDescription((String) map.get("description"));
                    }
                    if (map.containsKey("plannedEndDate")) {
                        dto.setEndDate(DateUtils.parseDate((String) map.get("plannedEndDate")));
                    }
                    if (map.containsKey("folderId")) {
                        dto.setFolderId((Integer) map.get("folderId"));
                    }
                    if (map.containsKey("iterationId")) {
                        dto.setIterationId((Integer) map.get("iterationId"));
                    }
                    if (map.containsKey("owner")) {
                        dto.setOwner((String) map.get("owner"));
                    }
                    if (map.containsKey("projectVersionId")) {
                        dto.setProjectVersionId((String) map.get("projectVersionId"));
                    }
                    if (map.containsKey("plannedStartDate")) {
                        dto.setStartDate(DateUtils.parseDate((String) map.get("plannedStartDate")));
                    }
                    if (map.containsKey("statusId")) {
                        // The status id is wrapped in an option value DTO rather than stored as a
                        // number.
                        dto.setStatus(new OptionValueProjectionDTO((Integer) map.get("statusId")));
                    }
                    // projectId must be an Integer. It is widened to long here, and a Long in the
                    // map fails the cast.
                    dto.setProjectId(((Integer) map.get("projectId")).longValue());
                    // For example, a 300-character name is stored as its first 255 characters,
                    // while a 10-character name is kept whole.
                    dto.setName(StringUtils.left((String) map.get("name"), TEST_CYCLE_NAME_MAX_LENGTH));
                } else {
                    throw new IllegalStateException("It is not possible to create a test cycle without a name.");
                }
            } else {
                throw new IllegalStateException("It is not possible to create a test cycle without projectId.");
            }
        } else {
            throw new IllegalStateException("It is not possible to create a test cycle without projectId.");
        }
        return dto;
    }
}
