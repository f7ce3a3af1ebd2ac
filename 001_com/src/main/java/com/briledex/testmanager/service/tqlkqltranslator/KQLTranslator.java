/*
 * Translates a KQL query string into TQL. The string is parsed into conditions, each condition is
 * rendered as field, operator and values, and the pieces are joined with AND. Subclasses decide
 * how field names map. When they return null, the translation fails with
 * UnrecognizedFieldException.
 */
package com.briledex.testmanager.service.tqlkqltranslator;

import com.zaldaria.tm4j.tql.exceptions.NotEmptyException;
import com.zaldaria.tm4j.tql.exceptions.UnrecognizedFieldException;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.ofbiz.core.util.UtilValidate;

public abstract class KQLTranslator {
    /**
     * Dates in scalar values are rendered as yyyy-MM-dd before being single-quoted.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final KQLParser kqlParser;

    public KQLTranslator(KQLParser kqlParser) {
        this.kqlParser = kqlParser;
    }

    public String toTQL(String kql) {
        // Null or empty input is rejected before parsing with NotEmptyException.
        if (UtilValidate.isEmpty(kql)) {
            throw new NotEmptyException();
        }
        // this can throw runtime exceptions
        List<KQLCondition> kqlConditions = kqlParser.parse(kql);
        return generateTQL(kqlConditions);
    }

    /**
     * Conditions are always combined with AND, in parse order. For example, two conditions become
     * "<first> AND <second>".
     */
    private String generateTQL(List<KQLCondition> kqlConditions) {
        return kqlConditions.stream()
                .map(kqlCondition -> translateKQLConditionToTQLCondition(kqlCondition))
                .collect(Collectors.joining(" AND "));
    }

    private String translateKQLConditionToTQLCondition(KQLCondition kqlCondition) {
        String tqlFieldName = translateFieldName(kqlCondition);
        String operator = translateKQLOperator(kqlCondition);
        String tqlValues = translateValues(operator, kqlCondition);
        return KQLHelper.formatFieldOperatorValue(tqlFieldName, operator, tqlValues);
    }

    /**
     * A LIKE operator takes priority. Otherwise a boolean value forces IS, whatever operator was
     * written.
     */
    private String translateKQLOperator(KQLCondition kqlCondition) {
        if (kqlCondition.getOperator().isLike()) {
            return TQLOperator.Operator.LIKE.name();
        } else if (kqlCondition.getValue().isBoolean()) {
            return TQLOperator.Operator.IS.name();
        }
        return kqlCondition.getOperator().toString();
    }

    /**
     * List handling applies to any operator text containing "IN". Numeric lists are left unquoted,
     * boolean lists are unquoted strings, and all other lists are single-quoted. Scalar numbers
     * and booleans pass through as written, dates are formatted, and other scalars are
     * single-quoted.
     */
    private String translateValues(String operator, KQLCondition condition) {
        KQLValue kqlValue = condition.getValue();
        if (operator.contains("IN")) {
            if (kqlValue.isNumeric()) {
                return KQLHelper.listNumberValues(kqlValue.getAsIntegerList());
            }
            if (kqlValue.isBoolean()) {
                return KQLHelper.listUnquotedValues(kqlValue.getAsStringList());
            }
            return KQLHelper.listSingleQuoteValues(kqlValue.getAsStringList());
        }
        if (kqlValue.isNumeric() || kqlValue.isBoolean()) {
            return kqlValue.getAsString();
        }
        if (kqlValue.isDate()) {
            return KQLHelper.singleQuotedValue(dateFormat.format(kqlValue.getAsDate()));
        }
        return KQLHelper.singleQuotedValue(kqlValue.getAsString());
    }

    /**
     * A quoted name, as detected by KQLField.isCustomField, is sent to the custom-field hook.
     */
    private String translateFieldName(KQLCondition condition) {
        KQLField kqlField = condition.getField();
        String fieldName;
        if (kqlField.isCustomField()) {
            fieldName = fieldNameForCustomField(kqlField);
        } else {
            fieldName = fieldNameForRegularField(kqlField);
        }
        if (fieldName == null) {
            throw new UnrecognizedFieldException(condition.getField().getName());
        }
        return fieldName;
    }

    protected abstract String fieldNameForCustomField(KQLField kqlField);

    protected abstract String fieldNameForRegularField(KQLField kqlField);
}
