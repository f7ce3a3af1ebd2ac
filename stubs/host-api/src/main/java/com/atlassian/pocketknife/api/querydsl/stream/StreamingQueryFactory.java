// Stands in for the host's com.atlassian.pocketknife.api.querydsl.stream.StreamingQueryFactory: reads
// the rows of a query one by one through a database cursor that is closed after the last row.
package com.atlassian.pocketknife.api.querydsl.stream;

import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.mysema.commons.lang.CloseableIterator;
import com.querydsl.sql.SQLQuery;

import java.util.Iterator;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class StreamingQueryFactory {

    public <T> Iterable<T> stream(DatabaseConnection connection, Supplier<SQLQuery<T>> querySupplier) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return querySupplier.get().iterate();
            }

            @Override
            public void forEach(Consumer<? super T> action) {
                try (CloseableIterator<T> rows = querySupplier.get().iterate()) {
                    rows.forEachRemaining(action);
                }
            }
        };
    }
}
