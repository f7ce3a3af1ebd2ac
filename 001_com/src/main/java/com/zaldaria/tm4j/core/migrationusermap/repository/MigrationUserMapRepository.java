/*
 * Stores, clears, reads and checks a table that maps user keys to cloud ids and emails, using the
 * pocketknife DatabaseAccessor with QueryDSL SQL clauses. storeMapping splits the incoming
 * key-to-cloud-id map into chunks of BATCH_SIZE entries. Each chunk is written as one batched
 * insert in its own new transaction, and each row takes its email from a second map keyed the same
 * way. getMigrationUserMapping reads back only user key and cloud id, dropMapping removes every
 * row, and isMigrationUserMapPopulated counts rows. The injected accessor is the only state the
 * class holds.
 */
package com.zaldaria.tm4j.core.migrationusermap.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.google.common.collect.Iterators;
import com.querydsl.core.Tuple;
import com.querydsl.sql.dml.SQLInsertClause;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.briledex.testmanager.tqlimpl.QTables.MIGRATION_USER_MAP;

@Repository
public class MigrationUserMapRepository {
    /**
     * Maximum number of rows per batched insert and per transaction in storeMapping.
     */
    public static final int BATCH_SIZE = 1000;

    private final DatabaseAccessor databaseAccessor;

    @Inject
    public MigrationUserMapRepository(final DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Lazily cuts a stream into consecutive sub-streams of at most size elements, with only the
     * last one shorter: for example, 2500 entries with size 1000 give chunks of 1000, 1000 and
     * 500. Guava's Iterators.partition rejects a size below 1 with IllegalArgumentException.
     */
    public static <T> Stream<Stream<T>> partition(Stream<T> source, int size) {
        final Iterator<T> it = source.iterator();
        final Iterator<Stream<T>> partIt = Iterators.transform(
                Iterators.partition(it, size),
                Collection::stream);
        // The Iterable hands out the same iterator every time, so the resulting stream, like the
        // source, can be traversed only once.
        final Iterable<Stream<T>> iterable = () -> partIt;
        return StreamSupport.stream(iterable.spliterator(), false);
    }


    /**
     * Store user key to cloud id mapping.
     *
     * @param userKeyToCloudIdMap user key to cloud id map
     * @param userKeyToUserEmailMap user key to user email map
     */
    public void storeMapping(Map<String, String> userKeyToCloudIdMap, Map<String, String> userKeyToUserEmailMap ) {
        // Chunks follow the entry-set iteration order of the given map, and every chunk gets its
        // own new transaction.
        partition(userKeyToCloudIdMap.entrySet().stream(), BATCH_SIZE)
            .forEach(chunk ->
                    databaseAccessor.runInNewTransaction((connection) -> {
                        SQLInsertClause tm4jKeyToCloudIdMapClause = connection
                                .insert(MIGRATION_USER_MAP);
                        // Each entry becomes one batch row. Its email comes from
                        // userKeyToUserEmailMap.get, so a user key missing from that map passes
                        // null for the email column.
                        chunk.forEach(user -> {
                            tm4jKeyToCloudIdMapClause.set(MIGRATION_USER_MAP.userKey(), user.getKey())
                                    .set(MIGRATION_USER_MAP.cloudId(), user.getValue())
                                    .set(MIGRATION_USER_MAP.email(),userKeyToUserEmailMap.get(user.getKey()))
                                    .addBatch();
                        });
                        
                        // Execute is issued only when at least one row was added to the batch.
                        if (!tm4jKeyToCloudIdMapClause.isEmpty()) {
                            tm4jKeyToCloudIdMapClause.execute();
                        }
                        // The transaction callback must return a value, and nothing is needed
                        // here.
                        return null;
                    }, OnRollback.NOOP));
    }

    /**
     * Drops user key to cloud id mapping.
     */
    public void dropMapping() {
        // The delete has no where clause, so every mapping row is removed in a single new
        // transaction.
        databaseAccessor.runInNewTransaction(connection -> connection
                .delete(MIGRATION_USER_MAP)
                .execute(), OnRollback.NOOP);
    }

    /**
     * Builds a map from user key to cloud id, without the email column. Collectors.toMap throws
     * IllegalStateException if two rows share a user key, and NullPointerException if a cloud id
     * is null.
     */
    public Map<String, String> getMigrationUserMapping() {
        return databaseAccessor.run(
                (connection) -> connection
                        .select(MIGRATION_USER_MAP.userKey, MIGRATION_USER_MAP.cloudId)
                        .from(MIGRATION_USER_MAP)
                        .fetch(), OnRollback.NOOP)
                .stream()
                .collect(
                        Collectors.<Tuple, String, String>toMap(
                                tuple -> tuple.get(MIGRATION_USER_MAP.userKey),
                                tuple -> tuple.get(MIGRATION_USER_MAP.cloudId)
                        )
                );
    }
    


    /**
     * Checks if user key to cloud id mapping is present at database.
     *
     * @return true if user key to cloud id mapping is present at database, otherwise false
     */
    public boolean isMigrationUserMapPopulated() {
        // Counts rows, so a single row of any content makes this return true.
        return databaseAccessor.run((connection) -> connection
                .select(MIGRATION_USER_MAP.id)
                .from(MIGRATION_USER_MAP)
                .fetchCount() > 0, OnRollback.NOOP);

    }
}
