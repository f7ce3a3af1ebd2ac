/*
 * Turns report filter settings into ActiveObjects query conditions on test results. A caller sets
 * a Type and, for FOLDER, first calls checkListValue so the folder ids exist.
 * addWhereClause(Query) then hands the query to that Type, which adds table aliases and joins and
 * calls the shared addWhereClause builder with the column its value must match. The builder joins
 * the optional id, date range, last-result, user, status and environment conditions with AND,
 * keeping the parameters in the same order as their placeholders. FOLDER alone reads valueList and
 * temporarily clears lastTestResult, restoring it before it returns.
 */
package com.briledex.testmanager.service.report;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.google.common.collect.Lists;
import com.briledex.testmanager.dao.FolderTreeDAO;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.java.ao.Query;
import net.java.ao.RawEntity;

//  VERSION are input as PROJECT_VERSION_ID and are not find in TESTRESULT table. 
// It must be find in TESTRUN table.
@SuppressWarnings("unchecked")
public class FilterParameter {

  /**
   * Each constant decides which tables are joined and which column the filter value is compared
   * with. ISSUE_SAVED_FILTER carries no alias, entity or cast type and returns the query
   * untouched.
   */
  public enum Type {

    ISSUE_SAVED_FILTER(null, null, null) {
      @Override
      Query instrumentQuery(Query query, FilterParameter filterParameter) {
        return query;
      }
    },
    TEST_RUN(
      "testRun", TestRunEntity.class, Integer.class
    ){
      @SuppressWarnings("unchecked")
      @Override
      Query instrumentQuery(Query query, FilterParameter filterParameter) {
        
        // Aliases must be registered before the joins below refer to testResult and testRunItem.
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestRunItemEntity.class, "testRunItem");
                
        query = QueryUtils.addJoin(query, TestRunItemEntity.class,
            "testResult.TEST_RUN_ITEM_ID = testRunItem.ID");
        
       // check if select fields contain TEST_RUN_ITEM_ID in order to add order on index. 
        if (Lists.newArrayList(query.getFields()).contains("TEST_RUN_ITEM_ID")) {

          // Wrapping in SteroidedQuery is what adds the ORDER BY on the joined alias, so selected
          // run items come back in their run order.
          query = new SteroidedQuery(query).orderBy("testRunItem.INDEX");
        }

         // The filter value is parsed as an Integer and matched against the run id, e.g. value
         // "42" yields "testResult.TEST_RUN_ID = ?" with parameter 42.
         return filterParameter.addWhereClause(query,  "testResult.TEST_RUN_ID", true);
      }
    },
    /**
     * Test results are linked to a plan only through their run: testResult joins testRun, and
     * testRun joins traceLink, which carries TEST_PLAN_ID.
     */
    TEST_PLAN(
      "testPlan", TestPlanEntity.class, Integer.class
    ) {
      @Override
      Query instrumentQuery(Query query, FilterParameter filterParameter) {
        
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestRunItemEntity.class, "testRunItem");
        query = QueryUtils.addAlias(query, TestRunEntity.class, "testRun");
        query = QueryUtils.addAlias(query, TraceLinkEntity.class, "traceLink");
        
        query = QueryUtils.addJoin(query, TestRunEntity.class,
                "testResult.TEST_RUN_ID = testRun.ID");
        query = QueryUtils.addJoin(query, TraceLinkEntity.class,
            "traceLink.TEST_RUN_ID = testRun.ID");
        query = QueryUtils.addJoin(query, TestRunItemEntity.class,
            "testResult.TEST_RUN_ITEM_ID = testRunItem.ID");
        
        // check if select fields contain TEST_RUN_ITEM_ID in order to add order on index.
        if (Lists.newArrayList(query.getFields()).contains("TEST_RUN_ITEM_ID")) {

          query = new SteroidedQuery(query).orderBy("testRunItem.INDEX");
        }

        return filterParameter.addWhereClause(query, "traceLink.TEST_PLAN_ID", true);
      }
    },
    FOLDER(
      "testCase", TestCaseEntity.class, Integer.class
    ) {
      @Override
      Query instrumentQuery(Query query, FilterParameter filterParameter) {
        
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestCaseEntity.class, "testCase");
        
          query = QueryUtils.addJoin(query, TestCaseEntity.class,
            "testResult.TEST_CASE_ID = testCase.ID");
          
          // Remembers the caller's lastTestResult so it can be put back at the end and the same
          // FilterParameter can be reused.
          boolean wasLastTestResult = false;
          
          // lastTestResult is a Boolean and may be null, so it is checked before unboxing.
          if(filterParameter.lastTestResult != null && filterParameter.lastTestResult) {
            // unset last test result for subquery  
            wasLastTestResult = true;
            // With the flag false, the addWhereClause calls below add no "LAST_TEST_RESULT = ?"
            // condition; the newest result per test case is picked by the join on the maximum
            // execution date instead.
            filterParameter.lastTestResult = false;
            
            Query subquery = Query.select("TEST_CASE_ID").from(TestResultEntity.class);
            subquery = QueryUtils.addAlias(subquery, TestResultEntity.class, "testResult");
            subquery = QueryUtils.addAlias(subquery, TestCaseEntity.class, "testCase");
            
            subquery = QueryUtils.addJoin(subquery, TestCaseEntity.class,
                "testResult.TEST_CASE_ID = testCase.ID");
            
            // No id column is passed, so only the date, user, status and environment conditions
            // are added; this relies on ActiveObjects Query.where changing the subquery itself,
            // because the returned query is not kept.
            filterParameter.addWhereClause(subquery,  null,  true);
            
            
            subquery = QueryUtils.addInClause(subquery, "testCase.FOLDER_ID", filterParameter.valueList);
            subquery = QueryUtils.addWhere(subquery, "testCase.ARCHIVED = ?", false);
                         
            // Grouping by TEST_CASE_ID gives one row per test case, restricted to the chosen
            // folders and to non-archived cases.
            SteroidedQuery joinQuery = new SteroidedQuery(subquery.group("TEST_CASE_ID"));
           
            SteroidedQuery steroidedQuery = new SteroidedQuery(query);
            steroidedQuery.setMaxField("testResult.EXECUTION_DATE", "MaxDateTime");
                      
            // Joins the outer results to the grouped subquery under alias groupedtt on both the
            // test case id and an execution date equal to groupedtt.MaxDateTime.
            steroidedQuery.setJoin(joinQuery, "groupedtt", 
              "testResult.TEST_CASE_ID = groupedtt.TEST_CASE_ID",
              "testResult.EXECUTION_DATE = groupedtt.MaxDateTime");
              
            query = steroidedQuery;             
          }
      
          // idField is null here because FOLDER matches a list of folder ids through the IN clause
          // below rather than a single value.
          query = filterParameter.addWhereClause(query, null, true);
          query = QueryUtils.addInClause(query, "testCase.FOLDER_ID", filterParameter.valueList);
          query = QueryUtils.addWhere(query, "testCase.ARCHIVED = ?", false);
          // Restores the original flag; it is false again if it was null, since wasLastTestResult
          // starts as false.
          filterParameter.lastTestResult = wasLastTestResult;
        
        return query;
      }
    },
    VERSION(
      "testResult", TestResultEntity.class, String.class
    ) {
      @Override
      Query instrumentQuery(Query query, FilterParameter filterParameter) {
        
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestRunItemEntity.class, "testRunItem");
        query = QueryUtils.addAlias(query, TestRunEntity.class, "testRun");
        
        query = QueryUtils.addJoin(query, TestRunEntity.class,
            "testResult.TEST_RUN_ID = testRun.ID");
        query = QueryUtils.addJoin(query, TestRunItemEntity.class,
          "testResult.TEST_RUN_ITEM_ID = testRunItem.ID");
        
        // check if select fields contain TEST_RUN_ITEM_ID in order to add order on index.
        if (Lists.newArrayList(query.getFields()).contains("TEST_RUN_ITEM_ID")) {

          query = new SteroidedQuery(query).orderBy("testRunItem.INDEX");
        }
        
        // isIntId is false, so the version value stays a String when bound to
        // testRun.PROJECT_VERSION_ID.
        return filterParameter.addWhereClause(query, "testRun.PROJECT_VERSION_ID", false);
      }
    },
    ITERATION(
        "testResult", TestResultEntity.class, Integer.class
    ) {
      @Override
      Query instrumentQuery(Query query, FilterParameter filterParameter) {
                
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestRunItemEntity.class, "testRunItem");
        query = QueryUtils.addAlias(query, TestRunEntity.class, "testRun");
        
        query = QueryUtils.addJoin(query, TestRunEntity.class,
            "testResult.TEST_RUN_ID = testRun.ID");
        query = QueryUtils.addJoin(query, TestRunItemEntity.class,
          "testResult.TEST_RUN_ITEM_ID = testRunItem.ID");
        
        // check if select fields contain TEST_RUN_ITEM_ID in order to add order on index.
        if (Lists.newArrayList(query.getFields()).contains("TEST_RUN_ITEM_ID")) {

          query = new SteroidedQuery(query).orderBy("testRunItem.INDEX");
        }
        
        // Iterations are stored on the run, so the filter goes through the testRun join.
        return filterParameter.addWhereClause(query, "testRun.ITERATION_ID", true);
      }
    };

    private final String alias;
    private final Class<? extends RawEntity<?>> entityClass;
    private final Class<?> castType;

    Type(String alias, Class<? extends RawEntity<?>> entityClass, Class<?> castType) {
      this.alias = alias;
      this.entityClass = entityClass;
      this.castType = castType;
    }

    abstract Query instrumentQuery(Query query, FilterParameter filterParameter);

    public String getAlias() {
      return alias;
    }

    public Class<? extends RawEntity<?>> getEntityClass() {
      return entityClass;
    }

    public Class<?> getCastType() {
      return castType;
    }
  }

  /**
   * The single id this filter matches; it is parsed as an Integer for every type except VERSION.
   */
  private final String value;
  private final Date startDate;
  private final Date endDate;
  /**
   * Unboxed in checkListValue for FOLDER, so it must not be null there.
   */
  private final Boolean includeSubfolders;

  private Type type;
  /**
   * userKey, statusId and environmentId stay null when the shorter constructor is used, and then
   * addWhereClause adds no condition for them.
   */
  private String userKey;
  private Integer statusId;
  private Integer environmentId;
  private Boolean lastTestResult;
  
  /**
   * Folder ids for FOLDER filters; it is null until checkListValue fills it.
   */
  private List<Integer> valueList;
  
  public FilterParameter(String value, Date startDate, Date endDate, String userKey, Integer statusId, Integer environmentId, Boolean lastTestResult, Boolean includeSubfolders) {
    this.value = value;
    this.startDate = startDate;
    this.endDate = endDate;
    this.userKey = userKey;
    this.statusId = statusId;
    this.environmentId = environmentId;
    this.lastTestResult = lastTestResult;
    this.includeSubfolders = includeSubfolders;    
  }
  
  /**
   * Leaves user, status and environment unset, so those conditions are skipped.
   */
  public FilterParameter(String value, Date startDate, Date endDate, Boolean lastTestResult, Boolean includeSubfolders) {
    this.value = value;
    this.startDate = startDate;
    this.endDate = endDate;
    this.lastTestResult = lastTestResult;
    this.includeSubfolders = includeSubfolders;    
  } 
  
  public List<Integer> getValueList() {
    return valueList;
  }
  
  public Type getType() {
    return type;
  }
  
  public void setType(Type type) {
    this.type = type;
  }
  
  /**
   * Only fills valueList once, and only for FOLDER; getValue must hold a numeric folder id or
   * Integer.valueOf throws NumberFormatException. With subfolders included, the folder tree DAO
   * supplies every child folder id; otherwise the list holds just that folder.
   */
  public void checkListValue(FolderTreeDAO folderTreeDAO) {
    if (type != null && Type.FOLDER.equals(type) && valueList == null) {
      Integer folderId = Integer.valueOf(getValue());

      if (includeSubfolders)
        this.valueList = folderTreeDAO.getAllChildrenFolderIds(folderId);
      else
        this.valueList = new ArrayList<>(Arrays.asList(folderId));
      
      return;
    }
  }
  
  public String getValue() {
    return value;
  }

  public Date getStartDate() {
    return startDate;
  }
  
  public Date getEndDate() {
    return endDate;
  }
  
  public Boolean getLastTestResult() {
    return lastTestResult;
  }
  
  public void setLastTestResult(boolean lastTestResult) {
    this.lastTestResult = lastTestResult;
  }
  
  /**
   * This method encapsulates the default where clause, additional parameters can be added for specific entities
   */
  public Query addWhereClause(Query query, String idField, String dateField, String lastTestResultField, boolean isIntId) {
    StringBuilder clause = new StringBuilder();
    ArrayList<Object> params = new ArrayList<>();
    
    
    if(idField != null) {
      clause.append(idField).append(" = ?");
      // isIntId true converts the value with Integer.valueOf, which throws NumberFormatException
      // for non-numeric text.
      params.add(isIntId ? Integer.valueOf(getValue()) : getValue());
    }
    if (getStartDate() != null) {
      appendAndIfNeeded(clause).append(dateField).append(" >= ?");
      params.add(getStartDate());
    }
    if (getEndDate() != null) {
      appendAndIfNeeded(clause).append(dateField).append(" <= ?");
      params.add(getEndDate());
    }
    // Only an explicit TRUE adds this condition; null and false leave the last-result column
    // unfiltered.
    if (Boolean.TRUE.equals(getLastTestResult())) {
      appendAndIfNeeded(clause).append(lastTestResultField).append(" = ?");      
      params.add(getLastTestResult());
    }
    if (userKey != null) {
      // "Unassigned" selects results with no user, and no parameter is added because IS NULL has
      // no placeholder.
      if("Unassigned".equals(userKey)) {
        appendAndIfNeeded(clause).append("testResult.USER_KEY IS NULL");
      } else {
        appendAndIfNeeded(clause).append("testResult.USER_KEY = ?");
        params.add(userKey);
      }      
    }
    if (statusId != null) {
      appendAndIfNeeded(clause).append("testResult.TEST_RESULT_STATUS_ID = ?");
      params.add(statusId);
    }
    if (environmentId != null) {
      // A negative environment id selects results without an environment; zero or more matches
      // that id.
      if (environmentId >= 0) {
        appendAndIfNeeded(clause).append("testResult.ENVIRONMENT_ID = ?");
        params.add(environmentId);
      } else {
        appendAndIfNeeded(clause).append("testResult.ENVIRONMENT_ID IS NULL");
      }
    }
    
    // With no conditions at all, for example FOLDER with no dates or user, status or environment,
    // the query is returned without calling where.
    if (clause.length() == 0) {
      return query;
    } else {
      return query.where(clause.toString(), params.toArray());
    }
    
  }
    
  public Query addWhereClause(Query query, String idField, boolean isIntId) {
    String dateField = "testResult.EXECUTION_DATE";
    String lastTestResultField = "testResult.LAST_TEST_RESULT";
    // Fixes the date and last-result columns to the testResult table, which every Type aliases
    // before calling this.
    return addWhereClause(query, idField, "testResult.EXECUTION_DATE", "testResult.LAST_TEST_RESULT", isIntId);
}

/**
 * setType must be called first, since a null type throws NullPointerException here.
 */
public Query addWhereClause(Query query) {
    return type.instrumentQuery(query, this);
}  
  
  /**
   * Adds " AND " only between conditions, so the first condition never starts with it.
   */
  private StringBuilder appendAndIfNeeded(StringBuilder clause) {
    if (clause.length() > 0) {
      return clause.append(" AND ");
    }
    return clause;
  }
}
