/*
 * Converts custom field values between loosely typed maps, API value models and projections. Maps
 * and API models become projections on the way in. On the way out, a projection plus a saved id
 * becomes an API model whose nested custom field model carries only the id.
 */
package com.zaldaria.tm4j.orchestrator.customfieldvalue.transformer;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.briledex.testmanager.service.model.CustomFieldDTO;
import com.briledex.testmanager.service.model.CustomFieldValueDTO;
import com.briledex.testmanager.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomFieldValuesDtoTransformer {
    /**
     * Converts each map in order through the single-map overload. The first map without a
     * customFieldId key throws and aborts the whole list. An empty list gives an empty list.
     */
    public static List<CustomFieldValueProjectionDTO> transform(List<Map<String, Object>> customFieldValues) {
        List<CustomFieldValueProjectionDTO> customFieldValuesDTO = new ArrayList<>();
        customFieldValues.forEach(customFieldValue -> customFieldValuesDTO.add(transform(customFieldValue)));

        return customFieldValuesDTO;
    }

    /**
     * Reads only the keys that are present; an absent key leaves that projection field at its
     * default. The casts are unchecked, so a value of the wrong type fails with
     * ClassCastException, for example a Long under intValue.
     */
    public static CustomFieldValueProjectionDTO transform(Map<String, Object> customFieldValue) {
        // Only the key's presence is checked, so a key mapped to null passes and leaves the id
        // null.
        if(!customFieldValue.containsKey("customFieldId")) {
            throw new RuntimeException("CustomFieldId is required to create a customFieldValue");
        }

        CustomFieldValueProjectionDTO customFieldValueProjectionDTO = new CustomFieldValueProjectionDTO();
        if(customFieldValue.containsKey("intValue")) {
            customFieldValueProjectionDTO.setIntValue((Integer) customFieldValue.get("intValue"));
        }

        if(customFieldValue.containsKey("booleanValue")) {
            customFieldValueProjectionDTO.setBooleanValue((Boolean) customFieldValue.get("booleanValue"));
        }

        if(customFieldValue.containsKey("dateValue")) {
            customFieldValueProjectionDTO.setDateValue(DateUtils.parseDate((String) customFieldValue.get("dateValue")));
        }

        if(customFieldValue.containsKey("decimalValue")) {
            // A whole number such as Integer 5 is widened to 5.0 before it is stored. Any other
            // value must already be a Double.
            if(customFieldValue.get("decimalValue") instanceof Integer){
                customFieldValueProjectionDTO.setDecimalValue(((Integer) customFieldValue.get("decimalValue")).doubleValue());
            }
            else {
                customFieldValueProjectionDTO.setDecimalValue((Double) customFieldValue.get("decimalValue"));
            }
        }

        if(customFieldValue.containsKey("stringValue")) {
            customFieldValueProjectionDTO.setStringValue((String) customFieldValue.get("stringValue"));
        }

        // The id is set last, after all value fields. A non-Integer value here throws
        // ClassCastException.
        customFieldValueProjectionDTO.setCustomFieldId((Integer) customFieldValue.get("customFieldId"));
        return customFieldValueProjectionDTO;
    }


    /**
     * Maps an API value model to a projection. The test result id becomes the test execution id,
     * and the field id is read from the nested custom field model, which therefore must not be
     * null.
     */
    public static CustomFieldValueProjectionDTO transform(CustomFieldValueDTO customFieldValueDTO) {
        CustomFieldValueProjectionDTO customFieldValueProjectionDTO = new CustomFieldValueProjectionDTO();

        customFieldValueProjectionDTO.setTestExecutionId(customFieldValueDTO.getTestResultId());
        customFieldValueProjectionDTO.setCustomFieldId(customFieldValueDTO.getCustomField().getId());
        customFieldValueProjectionDTO.setBooleanValue(customFieldValueDTO.getBooleanValue());
        customFieldValueProjectionDTO.setIntValue(customFieldValueDTO.getIntValue());
        customFieldValueProjectionDTO.setStringValue(customFieldValueDTO.getStringValue());
        customFieldValueProjectionDTO.setDateValue(customFieldValueDTO.getDateValue());
        customFieldValueProjectionDTO.setDecimalValue(customFieldValueDTO.getDecimalValue());

        return customFieldValueProjectionDTO;
    }

    /**
     * Reverse mapping: the saved id becomes the model's id and the execution id becomes the test
     * result id. The field id is set both directly and inside a stub custom field model.
     */
    public static CustomFieldValueDTO transform(CustomFieldValueProjectionDTO customFieldValueProjectionDTO, Integer customFieldValueId) {
        CustomFieldValueDTO customFieldValueDTO = new CustomFieldValueDTO();

        customFieldValueDTO.setId(customFieldValueId);
        customFieldValueDTO.setTestResultId(customFieldValueProjectionDTO.getTestExecutionId());
        customFieldValueDTO.setBooleanValue(customFieldValueProjectionDTO.getBooleanValue());
        customFieldValueDTO.setStringValue(customFieldValueProjectionDTO.getStringValue());
        customFieldValueDTO.setDateValue(customFieldValueProjectionDTO.getDateValue());
        customFieldValueDTO.setDecimalValue(customFieldValueProjectionDTO.getDecimalValue());
        customFieldValueDTO.setIntValue(customFieldValueProjectionDTO.getIntValue());
        customFieldValueDTO.setCustomFieldId(customFieldValueProjectionDTO.getCustomFieldId());
        customFieldValueDTO.setCustomField(getCustomFieldDTO(customFieldValueProjectionDTO.getCustomFieldId()));

        return customFieldValueDTO;
    }

    /**
     * The stub holds only the id; name, type and the other attributes stay unset.
     */
    private static CustomFieldDTO getCustomFieldDTO(Integer customFieldId) {
        CustomFieldDTO customFieldDTO = new CustomFieldDTO();
        customFieldDTO.setId(customFieldId);

        return customFieldDTO;
    }
}
