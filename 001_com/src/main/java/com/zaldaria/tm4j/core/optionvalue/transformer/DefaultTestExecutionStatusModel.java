/*
 * A read-only test execution status built from an option-value projection. The stored i18n key
 * decides which of the five built-in TEST_RESULT.STATUS flags, if any, is true.
 */
package com.zaldaria.tm4j.core.optionvalue.transformer;

import com.zaldaria.tm4j.api.service.status.model.TestExecutionStatusModel;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;

public class DefaultTestExecutionStatusModel implements TestExecutionStatusModel {

    private Long id;
    private String name;
    private String i18nKey;

    /**
     * Package-private constructor reached through TransformToTestExecutionStatusModel; the Integer
     * id is widened to Long.
     */
    DefaultTestExecutionStatusModel(OptionValueProjectionDTO optionValueProjectionDTO) {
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
     * True for any of the five built-in keys, e.g. "TEST_RESULT.STATUS.FAIL" makes isFail and this
     * method true; any other key, including null, makes every flag false because equals runs on
     * the literal.
     */
    public Boolean isSystemDefault() {
        return isNotExecuted() || isInProgress() || isPass() || isFail() || isBlocked();
    }

    private void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public Boolean isNotExecuted() {
        return "TEST_RESULT.STATUS.NOT_EXECUTED".equals(i18nKey);
    }

    public Boolean isInProgress() {
        return "TEST_RESULT.STATUS.IN_PROGRESS".equals(i18nKey);
    }

    public Boolean isPass() {
        return "TEST_RESULT.STATUS.PASS".equals(i18nKey);
    }

    public Boolean isFail() {
        return "TEST_RESULT.STATUS.FAIL".equals(i18nKey);
    }

    public Boolean isBlocked() {
        return "TEST_RESULT.STATUS.BLOCKED".equals(i18nKey);
    }
}
