/*
 * Holds one row of the field mapping that the user fills in before an import. A mapper fills name,
 * type, columnIndex and fieldMappingType, and the user's choice goes into matchedFieldName or
 * matchedCustomFieldId. Equality and hashing use all seven public fields, so mapping lists can be
 * compared by value.
 */
package com.zaldaria.atm.fileimporter.elements;

import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;

/**
 * One source column or custom field, and the test case field or custom field it is mapped to.
 */
public class FieldMappingElement {

    @XmlElement
    public String name;

    @XmlElement
    public String type;

    /**
     * A 0-based column position: the CSV test expects 0 to 5 for a six-column header.
     */
    @XmlElement
    public Integer columnIndex;

    @XmlElement
    public FieldMappingType fieldMappingType;

    @XmlElement
    public String matchedFieldName;

    @XmlElement
    public Integer matchedCustomFieldId;

    @XmlElement
    public Boolean isAccountId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FieldMappingElement that = (FieldMappingElement) o;
        // Any field added to this class must also go into equals and hashCode, or two equal
        // mappings could hash differently. The enum is compared with ==.
        return Objects.equals(name, that.name)
                && Objects.equals(type, that.type)
                && Objects.equals(columnIndex, that.columnIndex)
                && fieldMappingType == that.fieldMappingType
                && Objects.equals(matchedFieldName, that.matchedFieldName)
                && Objects.equals(matchedCustomFieldId, that.matchedCustomFieldId)
                && Objects.equals(isAccountId, that.isAccountId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, columnIndex, fieldMappingType, matchedFieldName, matchedCustomFieldId, isAccountId);
    }
}
