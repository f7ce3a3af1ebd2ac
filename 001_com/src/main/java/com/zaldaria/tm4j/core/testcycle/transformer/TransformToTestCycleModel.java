/*
 * Wraps a flat test cycle projection in a DefaultTestCycleModel, which is returned as a
 * TestCycleModel.
 */
package com.zaldaria.tm4j.core.testcycle.transformer;

import com.zaldaria.tm4j.api.service.testcycle.model.TestCycleModel;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;

public class TransformToTestCycleModel {

    public static TestCycleModel transformFromTestCycleProjectionDTO(TestCycleProjectionDTO testCycleProjectionDTO){
        return new DefaultTestCycleModel(testCycleProjectionDTO);
    }
}
