package com.zaldaria.atm.kqlfilter;

import java.util.function.Function;

/**
 * Rewrites a statement on a user-facing field, such as a component name, into a statement that a
 * field query builder understands, such as the component ids.
 */
public class KqlStatementTransformer {
    private final String name;
    private final Function<KqlStatement, KqlStatement> transformer;

    public KqlStatementTransformer(String name, Function<KqlStatement, KqlStatement> transformer) {
        this.name = name;
        this.transformer = transformer;
    }

    public String getName() {
        return name;
    }

    /**
     * The result replaces the statement in the query. Throwing QueryValueNotFoundException has the
     * value reported with the other missing values instead of ending parse.
     */
    public KqlStatement transform(KqlStatement statement) {
        return transformer.apply(statement);
    }
}
