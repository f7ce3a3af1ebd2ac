// Stands in for the host's com.atlassian.activeobjects.external.ActiveObjects: hands each call on to
// an ActiveObjects EntityManager whose Atlassian name converters put the plug-in's table prefix
// AO_4D28DD_ before the upper-case table names and write upper-case column names.
package com.atlassian.activeobjects.external;

import com.atlassian.activeobjects.spi.DatabaseType;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.java.ao.DBParam;
import net.java.ao.DatabaseProvider;
import net.java.ao.DefaultSchemaConfiguration;
import net.java.ao.EntityManager;
import net.java.ao.EntityManagerConfiguration;
import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;
import net.java.ao.RawEntity;
import net.java.ao.SchemaConfiguration;
import net.java.ao.atlassian.AtlassianFieldNameConverter;
import net.java.ao.atlassian.AtlassianIndexNameConverter;
import net.java.ao.atlassian.AtlassianSequenceNameConverter;
import net.java.ao.atlassian.AtlassianTableNameConverter;
import net.java.ao.atlassian.AtlassianTriggerNameConverter;
import net.java.ao.atlassian.AtlassianUniqueNameConverter;
import net.java.ao.DefaultPolymorphicTypeMapper;
import net.java.ao.builder.SimpleNameConverters;
import net.java.ao.schema.NameConverters;
import net.java.ao.schema.info.CachingEntityInfoResolverFactory;
import net.java.ao.schema.info.EntityInfoResolverFactory;

public class ActiveObjects {
    /**
     * Fixed here, whereas the host derives each plug-in's table prefix from its plug-in key.
     */
    private static final String TABLE_PREFIX = "AO_4D28DD_";

    private final EntityManager entityManager;
    private final Set<Class<? extends RawEntity<?>>> migratedEntities = new LinkedHashSet<>();

    /**
     * On the host ActiveObjects is an interface whose instance the host supplies; here callers
     * build it around a database provider of their own.
     */
    public ActiveObjects(DatabaseProvider databaseProvider) {
        NameConverters nameConverters = new SimpleNameConverters(
                new AtlassianTableNameConverter(tableName -> TABLE_PREFIX + tableName),
                new AtlassianFieldNameConverter(),
                new AtlassianSequenceNameConverter(),
                new AtlassianTriggerNameConverter(),
                new AtlassianIndexNameConverter(),
                new AtlassianUniqueNameConverter());
        this.entityManager = new EntityManager(databaseProvider, new EntityManagerConfiguration() {
            @Override
            public boolean useWeakCache() {
                return false;
            }

            @Override
            public NameConverters getNameConverters() {
                return nameConverters;
            }

            @Override
            public SchemaConfiguration getSchemaConfiguration() {
                return new DefaultSchemaConfiguration();
            }

            @Override
            public EntityInfoResolverFactory getEntityInfoResolverFactory() {
                return new CachingEntityInfoResolverFactory();
            }
        });
    }

    public void migrate(Class<? extends RawEntity<?>>... entities) {
        try {
            entityManager.migrate(entities);
            // polymorphic relations (a test case's test script) resolve over every entity migrated so far
            migratedEntities.addAll(Arrays.asList(entities));
            entityManager.setPolymorphicTypeMapper(new DefaultPolymorphicTypeMapper(migratedEntities.toArray(new Class[0])));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void flushAll() {
        entityManager.flushAll();
    }

    public <T extends RawEntity<K>, K> T get(Class<T> type, K key) {
        try {
            return entityManager.get(type, key);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends RawEntity<K>, K> T[] get(Class<T> type, K... keys) {
        try {
            return entityManager.get(type, keys);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends RawEntity<K>, K> T create(Class<T> type, DBParam... params) {
        try {
            return entityManager.create(type, params);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void delete(RawEntity<?>... entities) {
        try {
            entityManager.delete(entities);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends RawEntity<K>, K> T[] find(Class<T> type) {
        try {
            return entityManager.find(type);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends RawEntity<K>, K> T[] find(Class<T> type, String criteria, Object... parameters) {
        try {
            return entityManager.find(type, criteria, parameters);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends RawEntity<K>, K> T[] find(Class<T> type, Query query) {
        try {
            return entityManager.find(type, query);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends RawEntity<K>, K> void stream(Class<T> type, Query query, EntityStreamCallback<T, K> streamCallback) {
        try {
            entityManager.stream(type, query, streamCallback);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <K> int count(Class<? extends RawEntity<K>> type) {
        try {
            return entityManager.count(type);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <K> int count(Class<? extends RawEntity<K>> type, Query query) {
        try {
            return entityManager.count(type, query);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public ActiveObjectsModuleMetaData moduleMetaData() {
        // Always H2, whatever database the provider reaches, whereas the host reports the type of
        // the database it really uses.
        return () -> DatabaseType.H2;
    }
}
