/*
 * Static factory that turns a TestExecutionProjectionDTO into a TestExecutionModel by building a
 * DefaultTestExecutionModel, whose package-private constructor it can reach from this package.
 */
package com.zaldaria.tm4j.core.testexecution.transformer;

import com.zaldaria.tm4j.api.service.testexecution.model.TestExecutionModel;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;

public class TransformToTestExecutionModel {
    public static TestExecutionModel transformFromTestExecutionProjectionDTO(TestExecutionProjectionDTO testExecutionProjectionDTO) {
        return new DefaultTestExecutionModel(testExecutionProjectionDTO);
    }
}
