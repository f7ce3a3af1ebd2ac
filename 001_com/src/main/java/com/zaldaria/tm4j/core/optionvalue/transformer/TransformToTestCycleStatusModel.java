/*
 * A public factory that turns an option-value projection into a TestCycleStatusModel by wrapping
 * it in DefaultTestCycleStatusModel, whose constructor is package-private.
 */
package com.zaldaria.tm4j.core.optionvalue.transformer;

import com.zaldaria.tm4j.api.service.status.model.TestCycleStatusModel;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;

public class TransformToTestCycleStatusModel {
    public static TestCycleStatusModel transformFromStatusProjectionDTO(OptionValueProjectionDTO optionValueProjectionDTO) {
        return new DefaultTestCycleStatusModel(optionValueProjectionDTO);
    }
}
