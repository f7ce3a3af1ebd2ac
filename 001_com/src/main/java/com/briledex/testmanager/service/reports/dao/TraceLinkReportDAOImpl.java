package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.atlassian.activeobjects.tx.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean exposing the shared trace link report DAO, with transactions applied through the
 * Transactional annotation.
 */
@Component
@Transactional
public class TraceLinkReportDAOImpl extends com.zaldaria.tm4j.reports.dao.TraceLinkReportDAO
{
    /**
     * Only hands the database accessor to the inherited DAO; this class declares no queries of its
     * own.
     */
    @Autowired
    public TraceLinkReportDAOImpl(TQLDatabaseAccessor databaseAccessor)
    {
        super(databaseAccessor);
    }
}
