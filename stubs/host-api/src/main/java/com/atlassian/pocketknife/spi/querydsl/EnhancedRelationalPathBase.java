// Stands in for the host's com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase: a
// querydsl table whose create* helpers register each path as a column of that name.
package com.atlassian.pocketknife.spi.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class EnhancedRelationalPathBase<T> extends RelationalPathBase<T> {

    public EnhancedRelationalPathBase(Class<? extends T> type, String tableName) {
        this(type, tableName, tableName);
    }

    public EnhancedRelationalPathBase(Class<? extends T> type, String tableName, String tableAlias) {
        super(type, tableAlias, "", tableName);
    }

    @Override
    protected StringPath createString(String columnName) {
        return addMetadata(super.createString(columnName), ColumnMetadata.named(columnName).ofType(Types.VARCHAR));
    }

    @Override
    protected BooleanPath createBoolean(String columnName) {
        return addMetadata(super.createBoolean(columnName), ColumnMetadata.named(columnName).ofType(Types.BOOLEAN));
    }

    protected NumberPath<Integer> createInteger(String columnName) {
        return createIntegerCol(columnName).build();
    }

    protected NumberPath<Long> createLong(String columnName) {
        return createLongCol(columnName).build();
    }

    protected NumberPath<Double> createDouble(String columnName) {
        return addMetadata(createNumber(columnName, Double.class), ColumnMetadata.named(columnName).ofType(Types.DOUBLE));
    }

    protected ColBuilder<NumberPath<Integer>> createIntegerCol(String columnName) {
        return new ColBuilder<>(createNumber(columnName, Integer.class), ColumnMetadata.named(columnName).ofType(Types.INTEGER));
    }

    protected ColBuilder<NumberPath<Long>> createLongCol(String columnName) {
        return new ColBuilder<>(createNumber(columnName, Long.class), ColumnMetadata.named(columnName).ofType(Types.BIGINT));
    }

    public class ColBuilder<P extends Path<?>> {
        private final P path;
        private final ColumnMetadata metadata;
        private boolean primaryKey;

        ColBuilder(P path, ColumnMetadata metadata) {
            this.path = path;
            this.metadata = metadata;
        }

        public ColBuilder<P> asPrimaryKey() {
            primaryKey = true;
            return this;
        }

        public P build() {
            if (primaryKey) {
                addMetadata(path, metadata.notNull());
                createPrimaryKey(path);
            } else {
                addMetadata(path, metadata);
            }
            return path;
        }
    }
}
