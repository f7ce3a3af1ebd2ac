/*
 * Unchecked exception carrying the names of the required custom fields left unset.
 */
package com.briledex.testmanager.importer.kanoahtests;

import java.util.List;

public class RequiredCustomFieldsException extends RuntimeException{
    /**
     * The importer reads these names to report which required fields were missing.
     */
    private final List<String> namesOfNotProvidedRequiredCustomFields;

    public RequiredCustomFieldsException(
            String message, List<String> namesOfNotProvidedRequiredCustomFields) {
        super(message);
        this.namesOfNotProvidedRequiredCustomFields = namesOfNotProvidedRequiredCustomFields;
    }

    public List<String> getNamesOfNotProvidedRequiredCustomFields() {
        return namesOfNotProvidedRequiredCustomFields;
    }
}
