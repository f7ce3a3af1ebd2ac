package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.reports.dao.ReportIssueDAO;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.atlassian.activeobjects.tx.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean exposing the shared report issue DAO, with transactions applied through the
 * Transactional annotation.
 */
@Component
@Transactional
public class ReportIssueDAOImpl extends ReportIssueDAO
{
    /**
     * Only hands the database accessor to the inherited DAO; this class declares no queries of its
     * own.
     */
    @Autowired
    public ReportIssueDAOImpl(TQLDatabaseAccessor databaseAccessor)
    {
        super(databaseAccessor);
    }
}
