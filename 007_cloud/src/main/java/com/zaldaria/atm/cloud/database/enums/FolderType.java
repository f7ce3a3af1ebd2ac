/*
 * Defines the folder kinds, along with two conversions: parsing an exact constant name, and
 * turning a TQL folder type into a QueryDSL equality on a string column.
 */
package com.zaldaria.atm.cloud.database.enums;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.StringPath;

public enum FolderType {
    TEST_CASE, TEST_PLAN, TEST_CYCLE;

    /**
     * The match is exact and case-sensitive. An input such as "test_case", or null, throws
     * InvalidEnumException instead of returning null.
     */
    public static FolderType fromValue(String text) {
        for (FolderType b : FolderType.values()) {
            if (b.name().equals(text)) {
                return b;
            }
        }
        throw new InvalidEnumException(String.format("Not a valid folder type: %s", text));
    }

    /**
     * TQL uses different names from this enum: TEST_SET maps to TEST_PLAN and TEST_RUN maps to
     * TEST_CYCLE. The clause compares the column with this enum's constant name. Any other TQL
     * constant throws InvalidEnumException.
     */
    @Deprecated
    public static BooleanExpression getTqlFolderTypeBooleanClause(StringPath stringPath, TQLConstants.FolderType folderType){
        BooleanExpression clause;
        switch (folderType){
            case TEST_CASE:
                clause = stringPath.eq(FolderType.TEST_CASE.name());
                break;
            case TEST_SET:
                clause = stringPath.eq(FolderType.TEST_PLAN.name());
                break;
            case TEST_RUN:
                clause = stringPath.eq(FolderType.TEST_CYCLE.name());
                break;
            default: throw new InvalidEnumException(String.format("Not a valid folder type: %s", folderType.toString()));
        }
        return clause;
    }
}
