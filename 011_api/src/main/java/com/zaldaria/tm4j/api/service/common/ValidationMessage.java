package com.zaldaria.tm4j.api.service.common;

import java.io.Serializable;
import java.util.Map;

/**
 * One validation message
 */
public interface ValidationMessage {
    /**
     * Is the validation valid
     *
     * @return either true or false
     */
    boolean isValid();

    /**
     * Get the validation message
     *
     * @return a human readable message
     */
    String getMessage();

    /**
     * Get metadata. The values will be serializable.
     */
    Map<String, ? extends Serializable> getMeta();
}
