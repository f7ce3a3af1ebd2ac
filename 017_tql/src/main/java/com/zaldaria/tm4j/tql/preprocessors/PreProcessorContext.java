/*
 * Immutable pair of a parse result and a Querydsl SQLQueryFactory. TQLPreProcessor.call passes the
 * same instance down the chain, so every step shares one parse result and one database access.
 */
package com.zaldaria.tm4j.tql.preprocessors;

import com.zaldaria.tm4j.tql.parser.TQLParserResult;
import com.querydsl.sql.SQLQueryFactory;

public class PreProcessorContext {
    private final TQLParserResult tqlParserResult;
    private final SQLQueryFactory dsl;

    public PreProcessorContext(TQLParserResult tqlParserResult, SQLQueryFactory dsl) {
        this.tqlParserResult = tqlParserResult;
        this.dsl = dsl;
    }

    public TQLParserResult getTqlParserResult() {
        return tqlParserResult;
    }

    public SQLQueryFactory getDsl() {
        return dsl;
    }
}
