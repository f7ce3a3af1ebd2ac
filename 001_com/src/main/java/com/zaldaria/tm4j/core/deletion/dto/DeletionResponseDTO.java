package com.zaldaria.tm4j.core.deletion.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The message returned when a deletion process is started.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DeletionResponseDTO {

    /**
     * With field access, JAXB writes this field directly, so no setter is needed.
     */
    private String message;

    public DeletionResponseDTO(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
