/*
 * Helpers for building and running Active Objects and Querydsl queries over large value lists,
 * done in chunks so no single query binds too many parameters. The static methods edit a Query's
 * alias, join and WHERE state, and always keep the bind parameters in the same order as their
 * placeholders. The find, delete and stream helpers use a fixed chunk size of 1000 unless a limit
 * is passed in. The function-based helpers pass every chunk to a caller-supplied function and then
 * merge the results. The instance methods read the chunk size from the injected supplier on each
 * call, and a paging iterator built on them walks each chunk by ascending id.
 */
package com.zaldaria.tm4j.common.utils;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Functions;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.SQLQuery;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.java.ao.Entity;
import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;
import net.java.ao.RawEntity;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.stereotype.Service;

@Service
public class QueryUtils {

    /**
     * Read once, when the class loads, from a new supplier. The static delete and update helpers
     * use this value, so they ignore the injected supplier.
     */
    private static final Integer DEFAULT_PARTITION = new QueryPartitionSupplier().get();
    private static final Integer DEFAULT_PAGE_SIZE = 1000;

    /**
     * Instance methods call get() on each use, so the chunk size can differ from
     * DEFAULT_PARTITION.
     */
    private final QueryPartitionSupplier queryPartitionSupplier;

    @Inject
    public QueryUtils(QueryPartitionSupplier queryPartitionSupplier) {
        this.queryPartitionSupplier = queryPartitionSupplier;
    }

    /**
     * Gives one "?" per element, joined by ", ". For example, three elements give "?, ?, ?" and an
     * empty list gives an empty string.
     */
    public static String queryPlaceholder(List<?> objectList) {
        return Joiner.on(", ").join(Iterables.transform(objectList, Functions.constant("?")));
    }

    public static <T> String queryPlaceholder(T[] objectArray) {
        return queryPlaceholder(Arrays.asList(objectArray));
    }

    /**
     * If the class already has an alias, the query is returned unchanged and the new alias is
     * dropped.
     */
    public static Query addAlias(Query query, Class<? extends RawEntity<?>> clazz, String alias) {
        if (query.getAlias(clazz) != null) {
            return query;
        }
        return query.alias(clazz, alias);
    }

    /**
     * No join is added when the class is the main table or is already joined, so calling this
     * again does not add a duplicate join.
     */
    public static Query addJoin(Query query, Class<? extends RawEntity<?>> clazz, String on) {
        if (clazz.equals(query.getTableType())) {
            return query;
        }
        if (query.getJoins().containsKey(clazz)) {
            return query;
        }
        return query.join(clazz, on);
    }

    /**
     * The new clause is put before any existing one as "clause AND existing". Its parameters come
     * first for the same reason, so each "?" binds to the right value.
     */
    public static Query addWhere(Query query, String clause, Object... parameters) {
        String originalClause = query.getWhereClause();
        Object[] originalParams = query.getWhereParams() == null ? new Object[0] : query.getWhereParams();
        String newWhereClause = originalClause == null ? clause : clause + " AND " + originalClause;
        Object[] objectParams = new Object[0];
        objectParams = ArrayUtils.addAll(objectParams, parameters);
        objectParams = ArrayUtils.addAll(objectParams, originalParams);

        return query.where(newWhereClause, objectParams);
    }

    /**
     * Builds "(left OR right)" and puts it before any existing clause. The parameters are ordered
     * left, then right, then existing, to match the placeholders.
     */
    public static Query addWhereOr(Query query, String leftStatement, Object[] leftParameters, String rightStatement, Object... rightParameters) {
        String originalClause = query.getWhereClause();
        Object[] originalParams = query.getWhereParams() == null ? new Object[0] : query.getWhereParams();
        String orClause = "(" + leftStatement + " OR " + rightStatement + ")";
        String newWhereClause = originalClause == null ? orClause : orClause + " AND " + originalClause;
        Object[] objectParams = new Object[0];
        objectParams = ArrayUtils.addAll(objectParams, leftParameters);
        objectParams = ArrayUtils.addAll(objectParams, rightParameters);
        objectParams = ArrayUtils.addAll(objectParams, originalParams);

        return query.where(newWhereClause, objectParams);
    }

    /**
     * For example, 2500 values give 3 chunks: [0,1000), [1000,2000) and [2000,2500), joined with
     * OR inside one pair of brackets. Exactly 1000 values also give 2 iterations, but the second
     * sublist is empty and is skipped.
     */
    public static Query addInClause(Query query, String fieldNameWithAlias, List<?> parameters) {
        // Values are split into chunks of 1000, each in its own IN clause
        int multipleOfThousand = (parameters.size() / 1000) + 1;
        String whereClause = "(";
        for (int i = 0; i < multipleOfThousand; i++) {
            List<?> subList = parameters.subList(i * 1000, Math.min(parameters.size(), (i + 1) * 1000));
            if (subList.isEmpty()) continue;
            if (i > 0) {
                whereClause = whereClause.concat(" OR ");
            }
            whereClause = whereClause.concat(fieldNameWithAlias).concat(" IN (").concat(queryPlaceholder(subList)).concat(")");
        }
        whereClause = whereClause.concat(")");
        // All values are bound in list order. This matches the placeholders written chunk after
        // chunk.
        return addWhere(query, whereClause, parameters.toArray());
    }

    /**
     * The chunks are joined with AND, so a row passes only if its value is in none of the chunks.
     */
    public static Query addNotInClause(Query query, String fieldNameWithAlias, List<?> parameters) {
        // Values are split into chunks of 1000, each in its own NOT IN clause
        int multipleOfThousand = (parameters.size() / 1000) + 1;
        String whereClause = "(";
        for (int i = 0; i < multipleOfThousand; i++) {
            List<?> subList = parameters.subList(i * 1000, Math.min(parameters.size(), (i + 1) * 1000));
            if (subList.isEmpty()) continue;
            if (i > 0) {
                whereClause = whereClause.concat(" AND ");
            }
            whereClause = whereClause.concat(fieldNameWithAlias).concat(" NOT IN (").concat(queryPlaceholder(subList)).concat(")");
        }
        whereClause = whereClause.concat(")");
        return addWhere(query, whereClause, parameters.toArray());
    }

    /**
     * Loads only the ID column for matching rows, then deletes those entities in batches.
     */
    public static <T extends RawEntity<K>, K> void deleteUsingPartition(ActiveObjects ao, Class<T> entityClass, String fieldNameWithAlias, List<?> parameters) {
        deleteUsingPartition(ao, entityClass, fieldNameWithAlias, parameters, Query.select("ID"));
    }

    public static <T extends RawEntity<K>, K> void deleteUsingPartition(ActiveObjects ao, Class<T> entityClass, String fieldNameWithAlias, List<?> parameters, Query query) {
        T[] entities = findUsingPartition(ao, entityClass, fieldNameWithAlias, parameters, query);
        deleteUsingPartition(ao, entityClass, entities);
    }

    /**
     * Deletes in batches of 1000. Array.newInstance builds an array of the entity's runtime type,
     * which ao.delete needs.
     */
    public static <T extends RawEntity<K>, K> void deleteUsingPartition(ActiveObjects ao, Class<T> entityClass, T[] entities) {
        for (List<T> subset : Lists.partition(Arrays.asList(entities), 1000)) {
            ao.delete(subset.toArray((T[]) Array.newInstance(entityClass, 0)));
        }
    }

    public static <T extends RawEntity<K>, K> T[] findUsingPartition(ActiveObjects ao, Class<T> entityClass, String fieldNameWithAlias, List<?> parameters) {
        return findUsingPartition(ao, entityClass, fieldNameWithAlias, parameters, Query.select());
    }


    public static <T extends RawEntity<K>, K> T[] findUsingPartition(ActiveObjects ao, Class<T> entityClass, String fieldNameWithAlias, List<?> parameters, Query query) {
        return findUsingPartition(ao, entityClass, fieldNameWithAlias, parameters, query, 1000);
    }

    public static <T extends RawEntity<K>, K> T[] findUsingPartition(ActiveObjects ao, Class<T> entityClass, String fieldNameWithAlias, List<?> parameters, Query query, Integer limit) {
        return findUsingPartitionWithWhereClause(ao, entityClass, fieldNameWithAlias, parameters, query, null, new Object[0], limit);
    }

    public static <T extends RawEntity<K>, K> T[] findUsingPartitionWithWhereClause(ActiveObjects ao, Class<T> entityClass, String fieldNameWithAlias, List<?> parameters, Query query, String additionalWhereClause, Object... additionalWhereParams) {
        return findUsingPartitionWithWhereClause(ao, entityClass, fieldNameWithAlias, parameters, query, additionalWhereClause, additionalWhereParams, 1000);
    }

    /**
     * Runs one find per chunk of at most limit values and concatenates the results in chunk order.
     * The passed Query is changed in place: its WHERE clause and parameters are replaced on every
     * chunk, so any WHERE it had before is lost. Lists.partition rejects a limit below 1.
     */
    public static <T extends RawEntity<K>, K> T[] findUsingPartitionWithWhereClause(ActiveObjects ao, Class<T> entityClass, String fieldNameWithAlias, List<?> parameters, Query query, String additionalWhereClause, Object[] additionalWhereParams, Integer limit) {
        // The extra clause is added with AND after the IN list, so its parameters are placed after
        // the chunk's values.
        String additionalWhereClauseWithAnd = additionalWhereClause != null ? " AND " + additionalWhereClause : "";
        // Starts as an empty typed array, so each chunk's result is appended with
        // ArrayUtils.addAll.
        T[] result = (T[]) Array.newInstance(entityClass, 0);
        for (List<?> params : Lists.partition(parameters, limit)) {
            Object[] whereParams = new Object[0];
            whereParams = ArrayUtils.addAll(whereParams, params.toArray());
            whereParams = ArrayUtils.addAll(whereParams, additionalWhereParams);
            String whereClause = fieldNameWithAlias + " IN (" + queryPlaceholder(params) + ")" + additionalWhereClauseWithAnd;
            query.setWhereClause(whereClause);
            query.setWhereParams(whereParams);
            T[] partitionResult = ao.find(entityClass, query);
            if (result == null) {
                result = partitionResult;
            } else {
                result = (T[]) ArrayUtils.addAll(result, partitionResult);
            }
        }
        return result;
    }

    public static <T extends RawEntity<K>, K> void streamUsingPartition(ActiveObjects ao, Class<T> entityClass, String selectFields, String fieldNameWithAlias, List<?> parameters, EntityStreamCallback<T, K> entityStreamCallback) {
        for (List<?> params : Lists.partition(parameters, 1000)) {
            // Each chunk gets a new query, so no WHERE state carries over. The same callback
            // receives the entities from every chunk.
            ao.stream(entityClass, addInClause(Query.select(selectFields), fieldNameWithAlias, params), entityStreamCallback);
        }
    }

    public static <T> Long updateUsingPartitionFunction(Function<List<T>, Long> function, List<T> parameters) {
        return deleteOrUpdateUsingPartitionFunction(function, parameters);
    }

    public static <T> Long deleteUsingPartitionFunction(Function<List<T>, Long> function, List<T> parameters) {
        return deleteOrUpdateUsingPartitionFunction(function, parameters);
    }

    /**
     * @deprecated Use {@link #findUsingPartitionFunctionNext} instead.
     */
    @Deprecated
    public static <T, R> List<R> findUsingPartitionFunction(Function<List<T>, List<R>> function, List<T> parameters) {
        // Builds its own instance with a new supplier, so the injected one is not used here.
        return new QueryUtils(new QueryPartitionSupplier()).findUsingPartitionFunctionNext(function, parameters);
    }

    private static <T> Long deleteOrUpdateUsingPartitionFunction(Function<List<T>, Long> function, List<T> parameters) {
        // Wraps each chunk's single count in a one-element list so it can go through the
        // list-merging runner. The counts are then added into one total.
        Function<List<T>, List<Long>> deleteOrUpdateWrapper = t -> Collections.singletonList(function.apply(t));
        List<?> totalDeletedOrUpdatedItemsPerPartition = runUsingPartitionFunction(deleteOrUpdateWrapper, parameters, DEFAULT_PARTITION);
        return totalDeletedOrUpdatedItemsPerPartition.stream().mapToLong(Long.class::cast).sum();
    }

    /**
     * The parameters go through ListUtils.getUniqueListItems before being split. The function runs
     * once per chunk, in order, and the returned lists are flattened into one list.
     */
    private static <T, R> List<R> runUsingPartitionFunction(Function<List<T>, List<R>> function, List<T> parameters, Integer limit) {
        List<T> uniqueParameters = ListUtils.getUniqueListItems(parameters);
        return Lists.partition(uniqueParameters, limit).stream()
                .map(function)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    /**
     * Keeps the first entity seen for each ID and keeps the input order. Each check is a linear
     * search of the IDs already seen.
     */
    public static <T extends Entity> ArrayList<T> getDistinctById(T[] entities) {
        ArrayList<T> distinctEntities = new ArrayList<>();
        ArrayList<Integer> entityIds = new ArrayList<>();
        for (T entity : entities) {
            if (!entityIds.contains(entity.getID())) {
                entityIds.add(entity.getID());
                distinctEntities.add(entity);
            }
        }
        return distinctEntities;
    }

    /**
     * Gives the list values first, then the varargs, to match the order of placeholders in a
     * clause built the same way.
     */
    public static Object[] toParameterArray(List<?> listParameters, Object... parameters) {
        Object[] parameterArray = new Object[0];
        parameterArray = ArrayUtils.addAll(parameterArray, listParameters.toArray());
        parameterArray = ArrayUtils.addAll(parameterArray, parameters);
        return parameterArray;
    }

    public static Object[] toParameterArray(Object[] arrayParameters, Object... parameters) {
        Object[] parameterArray = new Object[0];
        parameterArray = ArrayUtils.addAll(parameterArray, arrayParameters);
        parameterArray = ArrayUtils.addAll(parameterArray, parameters);
        return parameterArray;
    }

    public <T, R> List<R> findUsingPartitionFunctionNext(Function<List<T>, List<R>> function, List<T> parameters) {
        return runUsingPartitionFunction(function, parameters, queryPartitionSupplier.get());
    }

    public <T, R> List<R> findUsingPartitionFunctionNext(Function<List<T>, List<R>> function, List<T> parameters, Integer chunkSize) {
        return runUsingPartitionFunction(function, parameters, chunkSize);
    }

    /**
     * Use this when a query repeats the parameter list. For example, if the supplier gives 1000
     * and the values are used 3 times, each chunk holds 333 values, so at most 999 are bound.
     */
    public <T, R> List<R> findUsingPartitionFunctionNextWithMultipleParameterUsage(Function<List<T>, List<R>> function, List<T> parameters, int numberOfTimesParametersUsed) {
        if (numberOfTimesParametersUsed < 1) {
            throw new IllegalArgumentException("numberOfTimesParameterUsed must be greater than 0");
        }
        if (numberOfTimesParametersUsed > queryPartitionSupplier.get()) {
            throw new IllegalArgumentException("numberOfTimesParameterUsed must be lower than the limit:" + queryPartitionSupplier.get());
        }
        return runUsingPartitionFunction(function, parameters, queryPartitionSupplier.get() / numberOfTimesParametersUsed);
    }

    /**
     * Each chunk's count is wrapped in a one-element list, and the per-chunk counts are added up.
     */
    public <T> Long countUsingPartitionFunction(Function<List<T>, Long> function, List<T> parameters) {
        Function<List<T>, List<Long>> countWrapper = t -> Collections.singletonList(function.apply(t));
        List<?> countPerPartition = runUsingPartitionFunction(countWrapper, parameters, queryPartitionSupplier.get());
        return countPerPartition.stream().mapToLong(Long.class::cast).sum();
    }

    public <T> Iterator<T> getPagingIterator(DatabaseAccessor accessor, Function<T, Integer> getIdFunction, BiFunction<DatabaseConnection, List<Integer>, SQLQuery<T>> function, NumberPath<? extends Number> id, List<Integer> parameters) {
        return getPagingIterator(accessor, getIdFunction, function, id, parameters, DEFAULT_PAGE_SIZE);
    }

    @VisibleForTesting
    public <T> Iterator<T> getPagingIterator(DatabaseAccessor accessor, Function<T, Integer> getIdFunction, BiFunction<DatabaseConnection, List<Integer>, SQLQuery<T>> function, NumberPath<? extends Number> id, List<Integer> parameters, int size) {
        // Keyset paging: each refill runs the query on every chunk of parameters, taking rows with
        // id greater than the last id seen for that chunk, in ascending order, up to size rows
        // each. Iteration ends when a refill returns nothing from all chunks.
        return new Iterator<T>() {
            // Keyed by the chunk list itself. Each refill splits the parameters again, and the new
            // chunks are equal lists, so the same keys match.
            private final Map<List<Integer>, Integer> lastId = new HashMap<>();
            private boolean isComplete = false;
            private List<T> buffer = Collections.emptyList();

            private List<T> getBuffer() {
                // Runs the database only when the buffer is empty, so hasNext and next can be
                // called repeatedly without extra queries.
                if (buffer.isEmpty() && !isComplete) {
                    buffer = findUsingPartitionFunctionNext(partition ->
                            accessor.run(connection -> {
                                SQLQuery<T> query = function.apply(connection, partition);
                                // The first page starts after id 0. After that, the last id saved
                                // for the chunk moves the window forward.
                                List<T> items = query.where(id.gt(lastId.getOrDefault(partition, 0))).limit(size).orderBy(id.asc()).fetch();
                                if (!items.isEmpty()) {
                                    saveLastId(partition, items);
                                }
                                return items;
                            }), parameters);
                    // Once a refill returns no rows, the iterator is done and never queries again.
                    if (buffer.isEmpty()) {
                        isComplete = true;
                    }
                }
                return buffer;
            }

            private void saveLastId(List<Integer> partition, List<T> entities) {
                // Rows are in ascending id order, so the last item holds the highest id.
                T lastEntity = entities.get(entities.size() - 1);
                lastId.put(partition, getIdFunction.apply(lastEntity));
            }

            @Override
            public boolean hasNext() {
                return !getBuffer().isEmpty();
            }

            @Override
            public T next() {
                // Takes the front item, so items come out in buffer order.
                return getBuffer().remove(0);
            }
        };
    }
}
