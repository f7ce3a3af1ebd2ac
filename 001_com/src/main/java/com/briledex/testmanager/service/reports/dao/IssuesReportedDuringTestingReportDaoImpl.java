/*
 * Registers the library's IssuesReportedDuringTestingReportDAO as a Spring component built with
 * the TQL query runner and TQL database accessor; all query logic is inherited.
 */
package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.TQLQueryRunner;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The superclass is named in full because this package holds a different class with the same
 * simple name.
 */
@Component
public class IssuesReportedDuringTestingReportDaoImpl extends com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO
{
    @Autowired
    public IssuesReportedDuringTestingReportDaoImpl(TQLQueryRunner tqlQueryRunner, TQLDatabaseAccessor databaseAccessor)
    {
        super(tqlQueryRunner, databaseAccessor);
    }
}
