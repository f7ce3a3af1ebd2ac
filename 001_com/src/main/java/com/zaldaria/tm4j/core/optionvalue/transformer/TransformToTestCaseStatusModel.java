/*
 * A public factory that turns an option-value projection into a TestCaseStatusModel by wrapping it
 * in DefaultTestCaseStatusModel, whose constructor is package-private.
 */
package com.zaldaria.tm4j.core.optionvalue.transformer;

import com.zaldaria.tm4j.api.service.status.model.TestCaseStatusModel;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;

public class TransformToTestCaseStatusModel {
    public static TestCaseStatusModel transformFromStatusProjectionDTO(OptionValueProjectionDTO optionValueProjectionDTO) {
        return new DefaultTestCaseStatusModel(optionValueProjectionDTO);
    }
}
