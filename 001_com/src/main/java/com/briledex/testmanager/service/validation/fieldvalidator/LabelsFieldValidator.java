package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A list of label names. Labels hold no spaces, so spaces become underscores, as when labels are
 * created: "smoke test" is stored as "smoke_test".
 */
public class LabelsFieldValidator extends StringListFieldValidator {

    public LabelsFieldValidator(String fieldName) {
        super(fieldName);
    }

    @Override
    public void transformValue(JsonModel model) {
        Object value = model.getField(fieldName);
        // A field that is null or not sent is left as it is.
        if (value == null) {
            return;
        }
        // The cast holds because validate accepted only lists of strings.
        @SuppressWarnings("unchecked")
        List<String> labels = (List<String>) value;
        // replaceAll treats " " as a regex matching one space, so "a  b" becomes "a__b" and tabs
        // are kept.
        model.setFieldValue(fieldName, labels.stream()
                .map(label -> label.replaceAll(" ", "_"))
                .collect(Collectors.toList()));
    }
}
