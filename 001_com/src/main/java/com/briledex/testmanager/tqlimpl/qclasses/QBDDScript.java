/*
 * Maps the "ID" and "TEXT" columns of the table named in the constructor, and the accessors return
 * these same path instances to TQL.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLBDDScript;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Querydsl table model for BDD scripts, holding only an id and the script text.
 */
public class QBDDScript extends EnhancedRelationalPathBase<BDDScriptEntity> implements TQLBDDScript<BDDScriptEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath text = createString("TEXT");

    /**
     * The table name comes from the caller rather than being fixed here.
     */
    public QBDDScript(String table) {
        super(BDDScriptEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath text() {
        return text;
    }
}
