/*
 * Reads the id and type of CUSTOM_FIELD rows into an immutable value; mapping() gives a QueryDSL
 * projection to select with, and each result row becomes one instance.
 */
package com.zaldaria.tm4j.tql.preprocessors.databaseaccessors;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;

/**
 * Id and type of a custom field row.
 */
public class CustomFieldProjection {

    private final Long id;
    private final TQLConstants.CustomFieldType type;

    public CustomFieldProjection(Long id, TQLConstants.CustomFieldType type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Selects CUSTOM_FIELD id and type; the stored type must be a CustomFieldType name.
     */
    public static Expression<CustomFieldProjection> mapping() {
        // The two paths given here are the columns selected, and map reads the same two paths back
        // from each row.
        return new MappingProjection<CustomFieldProjection>(CustomFieldProjection.class,
                TQLTables.CUSTOM_FIELD.id(), TQLTables.CUSTOM_FIELD.type()) {
            @Override
            protected CustomFieldProjection map(Tuple row) {
                // The id is read as Number and converted with longValue, so any numeric column
                // type works. valueOf throws IllegalArgumentException for type text that is not
                // exactly a constant name, case included, and NullPointerException for a null
                // type.
                return new CustomFieldProjection(
                        ((Number) row.get(TQLTables.CUSTOM_FIELD.id())).longValue(),
                        TQLConstants.CustomFieldType.valueOf((String) row.get(TQLTables.CUSTOM_FIELD.type())));
            }
        };
    }

    public Long getId() {
        return id;
    }

    public TQLConstants.CustomFieldType getType() {
        return type;
    }
}
