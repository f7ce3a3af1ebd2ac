/*
 * A read-only test case status built from an option-value projection. Its built-in status flags
 * come from comparing the stored i18n key with fixed TESTCASE.STATUS keys.
 */
package com.zaldaria.tm4j.core.optionvalue.transformer;

import com.zaldaria.tm4j.api.service.status.model.TestCaseStatusModel;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;

public class DefaultTestCaseStatusModel implements TestCaseStatusModel {
    private Long id;
    private String name;
    private String i18nKey;
    /**
     * Package-private, so code outside this package creates instances through
     * TransformToTestCaseStatusModel; the Integer id is widened to Long.
     */
    DefaultTestCaseStatusModel(OptionValueProjectionDTO optionValueProjectionDTO) {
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
     * True for any of the three built-in keys; a null key or any other key makes every flag and
     * this method false, since equals is called on the literal.
     */
    public Boolean isSystemDefault() {
        return isApproved() || isDeprecated() || isDraft();
    }

    private void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    @Override
    public Boolean isDraft() {
        return "TESTCASE.STATUS.DRAFT".equals(i18nKey);
    }

    @Override
    public Boolean isDeprecated() {
        return "TESTCASE.STATUS.DEPRECATED".equals(i18nKey);
    }

    @Override
    public Boolean isApproved() {
        return "TESTCASE.STATUS.APPROVED".equals(i18nKey);
    }
}
