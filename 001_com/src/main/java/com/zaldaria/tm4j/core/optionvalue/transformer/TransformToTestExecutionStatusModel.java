/*
 * A public factory that turns an option-value projection into a TestExecutionStatusModel by
 * wrapping it in DefaultTestExecutionStatusModel, whose constructor is package-private.
 */
package com.zaldaria.tm4j.core.optionvalue.transformer;

import com.zaldaria.tm4j.api.service.status.model.TestExecutionStatusModel;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;

public class TransformToTestExecutionStatusModel {
    public static TestExecutionStatusModel transformFromStatusProjectionDTO(OptionValueProjectionDTO optionValueProjectionDTO) {
        return new DefaultTestExecutionStatusModel(optionValueProjectionDTO);
    }
}
