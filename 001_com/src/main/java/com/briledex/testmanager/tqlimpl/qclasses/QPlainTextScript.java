/*
 * Maps the plain text script table to two private QueryDSL paths, an integer primary key ID and a
 * TEXT column, reached only through id() and text(); the caller supplies the table name.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QPlainTextScript extends EnhancedRelationalPathBase<PlainTextScriptEntity> {

    private final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    private final StringPath text = createString("TEXT");

    public QPlainTextScript(String tableName) {
        super(PlainTextScriptEntity.class, tableName);
    }

    public NumberPath<Integer> id() {
        return id;
    }

    public StringPath text() {
        return text;
    }

}
