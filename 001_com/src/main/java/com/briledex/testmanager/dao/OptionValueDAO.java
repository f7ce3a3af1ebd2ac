/*
 * Looks up project-scoped option values (test result and test run statuses) by group and name
 * through ActiveObjects queries. The two default lookups index the first row found.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.Arrays;
import java.util.List;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OptionValueDAO {

    /**
     * Name of the run status that getDefaultTestRunDoneStatus looks up.
     */
    public static final String DONE = "Done";
    public static final String NOT_EXECUTED = "Not Executed";
    private final ActiveObjects ao;

    @Autowired
    public OptionValueDAO(ActiveObjects ao) {
        this.ao = ao;
    }

    /**
     * The name list becomes an IN clause on NAME. Names with no matching status are simply absent,
     * and row order comes from the database rather than from statusNames.
     */
    public List<OptionValueEntity> getTestResultStatusesByName(Integer projectId, List<String> statusNames) {
        Query query = Query.select().where("PROJECT_ID = ? AND GROUP = ?", projectId, OptionValueEntity.Group.TEST_RESULT_STATUS.toString());
        QueryUtils.addInClause(query, "NAME", statusNames);
        OptionValueEntity[] resultStatuses = ao.find(OptionValueEntity.class, query);
        return Arrays.asList(resultStatuses);
    }

    /**
     * Looks in the TEST_RUN_STATUS group. If the project has no "Done" status, the [0] access
     * throws ArrayIndexOutOfBoundsException; with several matches, the first row returned wins.
     */
    public OptionValueEntity getDefaultTestRunDoneStatus(Integer projectId) {
        Query query = Query.select().where("PROJECT_ID = ? AND GROUP = ?", projectId, OptionValueEntity.Group.TEST_RUN_STATUS.toString());
        QueryUtils.addInClause(query, "NAME", Arrays.asList(OptionValueDAO.DONE));
        OptionValueEntity[] resultStatuses = ao.find(OptionValueEntity.class, query);
        return resultStatuses[0];
    }

    /**
     * Same as the run status lookup, but for "Not Executed" in the TEST_RESULT_STATUS group, with
     * the same exception when none exists.
     */
    public OptionValueEntity getDefaultTestResultStatus(Integer projectId) {
        Query query = Query.select().where("PROJECT_ID = ? AND GROUP = ?", projectId, OptionValueEntity.Group.TEST_RESULT_STATUS.toString());
        QueryUtils.addInClause(query, "NAME", Arrays.asList(OptionValueDAO.NOT_EXECUTED));
        OptionValueEntity[] resultStatuses = ao.find(OptionValueEntity.class, query);
        return resultStatuses[0];
    }
}
