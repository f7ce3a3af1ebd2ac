/*
 * Adapts a TestCaseProjectionDTO to the TestCaseModel API type by wrapping it in a new
 * DefaultTestCaseModel on every call.
 */
package com.zaldaria.tm4j.core.testcase.transformer;

import com.zaldaria.tm4j.api.service.testcase.model.TestCaseModel;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;

public class TransformToTestCaseModel {
    public static TestCaseModel transformFromTestCaseProjectionDTO(TestCaseProjectionDTO testCaseProjectionDTO) {
        return new DefaultTestCaseModel(testCaseProjectionDTO);
    }
}
