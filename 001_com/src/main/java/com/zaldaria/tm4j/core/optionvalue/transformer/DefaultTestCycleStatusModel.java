/*
 * A read-only test cycle status built from an option-value projection. Its built-in status flags
 * come from matching the stored i18n key against fixed TEST_RUN.STATUS keys.
 */
package com.zaldaria.tm4j.core.optionvalue.transformer;

import com.zaldaria.tm4j.api.service.status.model.TestCycleStatusModel;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;

public class DefaultTestCycleStatusModel implements TestCycleStatusModel {

    private Long id;
    private String name;
    private String i18nKey;

    /**
     * Package-private constructor reached through TransformToTestCycleStatusModel; the Integer id
     * is widened to Long.
     */
    DefaultTestCycleStatusModel(OptionValueProjectionDTO optionValueProjectionDTO) {
        setId(optionValueProjectionDTO.getId().longValue());
        setName(optionValueProjectionDTO.getName());
        setI18nKey(optionValueProjectionDTO.getI18nKey());
    }

    @Override
    public Long getId() {
        return id;
    }

    private void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    /**
     * True only for the not-executed, in-progress and done keys, e.g. key "TEST_RUN.STATUS.DONE"
     * makes isDone and this method true, while a null key makes all of them false.
     */
    public Boolean isSystemDefault() {
        return isNotExecuted() || isInProgress() || isDone();
    }

    private void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public Boolean isNotExecuted() {
        return "TEST_RUN.STATUS.NOT_EXECUTED".equals(i18nKey);
    }

    public Boolean isInProgress() {
        return "TEST_RUN.STATUS.IN_PROGRESS".equals(i18nKey);
    }

    public Boolean isDone() {
        return "TEST_RUN.STATUS.DONE".equals(i18nKey);
    }
}
