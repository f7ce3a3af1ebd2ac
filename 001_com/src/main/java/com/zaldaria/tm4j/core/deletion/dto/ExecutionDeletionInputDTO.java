/*
 * JAXB-bound request body for execution deletion carrying a single cut-off date. Because the class
 * uses FIELD access, binding reads and writes the field directly. Equality, hashing and toString
 * all rest on that one field.
 */
package com.zaldaria.tm4j.core.deletion.dto;

import com.google.common.base.Objects;
import com.briledex.testmanager.service.model.UTCDateAdapter;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ExecutionDeletionInputDTO {

    /**
     * Converted by UTCDateAdapter during marshalling and unmarshalling. The field stays null when
     * the element is absent, and checking for that is left to the validator.
     */
    @XmlJavaTypeAdapter(UTCDateAdapter.class)
    private Date deleteExecutionsCreatedBefore;

    public Date getDeleteExecutionsCreatedBefore() {
        return deleteExecutionsCreatedBefore;
    }

    public void setDeleteExecutionsCreatedBefore(Date deleteExecutionsCreatedBefore) {
        this.deleteExecutionsCreatedBefore = deleteExecutionsCreatedBefore;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deleteExecutionsCreatedBefore);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExecutionDeletionInputDTO inputDTO = (ExecutionDeletionInputDTO) o;
        return Objects.equal(deleteExecutionsCreatedBefore, inputDTO.deleteExecutionsCreatedBefore);
    }

    @Override
    public String toString() {
        return "ExecutionDeletionInputDTO{" +
                "deleteExecutionsCreatedBefore=" + deleteExecutionsCreatedBefore +
                '}';
    }

}
