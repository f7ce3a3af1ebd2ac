package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.atlassian.activeobjects.tx.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean exposing the shared test result status DAO; all queries live in the superclass.
 */
@Component
@Transactional
public class TestResultStatusDAO extends com.zaldaria.tm4j.reports.dao.TestResultStatusDAO {

    /**
     * Spring injects the TQL accessor, which is passed unchanged to the shared superclass.
     */
    @Autowired
    public TestResultStatusDAO(TQLDatabaseAccessor databaseAccessor) {
        super(databaseAccessor);
    }
}
