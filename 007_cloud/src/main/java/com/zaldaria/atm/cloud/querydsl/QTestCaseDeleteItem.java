/*
 * Query type for test case delete items that adds only a shared instance aliased
 * TEST_CASE_DELETE_ITEM and five constructors forwarding to the same-named superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestCaseDeleteItem extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseDeleteItem  {


    /**
     * QTestCaseDeleteItem is a stub model type for TestCaseDeleteItem type
     */
     public static final QTestCaseDeleteItem testCaseDeleteItem = new QTestCaseDeleteItem("TEST_CASE_DELETE_ITEM");

   public QTestCaseDeleteItem(String variable) {
        super(variable);
    }

    public QTestCaseDeleteItem(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCaseDeleteItem(String variable, String schema) {
        super(variable, schema);
    }

    /**
     * Passes a path typed as the superclass on to it, so the path can be used as this subclass
     * when building queries.
     */
    public QTestCaseDeleteItem(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseDeleteItem> path) {
        super(path);
    }

    public QTestCaseDeleteItem(PathMetadata metadata) {
        super(metadata);
    }

}
