/*
 * Runs KQL searches for test plans and test cases. Each search checks the query, translates it to
 * TQL and delegates: test plans go to TQLSearchService and test case IDs to TestCaseFacade. Empty
 * queries, parse failures and unrecognized fields are caught and returned as a ServiceResult
 * holding validation messages, so callers get a result instead of an exception. The translators
 * are built per call, the test case one with the caller's parser.
 */
package com.briledex.testmanager.service.publicservice;

import com.zaldaria.atm.kqlfilter.InvalidQueryException;
import com.zaldaria.atm.kqlfilter.KqlQuery;
import com.zaldaria.atm.kqlfilter.QueryValueNotFoundException;
import com.zaldaria.tm4j.common.dto.projections.PaginatedResultsDTO;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.testcase.TestCaseFacade;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.exceptions.NotEmptyException;
import com.zaldaria.tm4j.tql.exceptions.UnrecognizedFieldException;
import com.zaldaria.tm4j.tql.helpers.TestCaseOrderByQueryString;
import com.atlassian.extras.common.log.Logger;
import com.briledex.testmanager.service.aokql.KqlQueryFactory;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.report.SteroidedQuery;
import com.briledex.testmanager.service.tqlkqltranslator.KQLParser;
import com.briledex.testmanager.service.tqlkqltranslator.KQLType;
import com.briledex.testmanager.service.tqlkqltranslator.TestCaseKQLTranslator;
import com.briledex.testmanager.service.tqlkqltranslator.TestPlanKQLTranslator;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.List;

import org.ofbiz.core.util.UtilValidate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class KQLSearchService {
    private static final Logger.Log log = LogUtils.getLog(KQLSearchService.class);

    private final KqlQueryFactory kqlQueryFactory;
    private final TQLDatabaseAccessor databaseAccessor;
    private final TQLSearchService tqlSearchService;
    private final TestCaseFacade testCaseFacade;

    @Autowired
    public KQLSearchService(KqlQueryFactory kqlQueryFactory, TQLSearchService tqlSearchService, TestCaseFacade testCaseFacade, TQLDatabaseAccessor databaseAccessor) {
        this.kqlQueryFactory = kqlQueryFactory;
        this.tqlSearchService = tqlSearchService;
        this.testCaseFacade = testCaseFacade;
        this.databaseAccessor = databaseAccessor;
    }

    public ServiceResult searchForTestPlans(String kql, Integer startAt, Integer maxResults) {
        try {
            // Runs before translation, so an empty or unparsable query fails before any TQL is
            // built.
            validateKQL(kql, KQLType.TEST_PLAN);
            TestPlanKQLTranslator kqlTranslator = new TestPlanKQLTranslator(databaseAccessor, new KQLParser());
            String tql = kqlTranslator.toTQL(kql);
            return tqlSearchService.searchForTestPlans(tql, startAt, PublicServiceHelper.getLimit(maxResults));
        } catch (InvalidQueryException e) {
            return handleQueryParseError(e);
        } catch (NotEmptyException e) {
            return handleNotEmptyException();
        } catch (UnrecognizedFieldException e) {
            return handleUnrecognizedFieldException(e);
        }
    }

    /**
     * Returns one page of matching test case IDs plus the total match count; startAt must be
     * non-null because it is unboxed further down.
     */
    public ServiceResult<List<Integer>> searchForTestCases(String kql, KQLParser kqlParser, Integer startAt,
                                          Integer maxResults, TestCaseOrderByQueryString sort) {
        try {
            validateKQL(kql, KQLType.TEST_CASE);
            TestCaseKQLTranslator kqlTranslator = new TestCaseKQLTranslator(databaseAccessor,
                    kqlParser);
            String tql = kqlTranslator.toTQL(kql);
            // Only a non-empty sort changes the TQL.
            if (!sort.isEmpty()) {
                tql = sort.addToTQL(tql, databaseAccessor);
            }
            log.debug("Search for test cases:\nKQL [" + kql + "]\nTQL [" + tql + "]");

            // The facade returns its own ServiceResult type. It is unpacked here and rebuilt as
            // this package's ServiceResult with a new ValidationResult, the page of IDs and the
            // total.
            com.zaldaria.tm4j.api.service.common.ServiceResult<PaginatedResultsDTO<Integer>> serviceResult =
                    searchTestCaseIdsByTQL(startAt, maxResults, tql);
            PaginatedResultsDTO<Integer> paginatedResultsDTO = serviceResult.getResult();

            List<Integer> paginatedResults = paginatedResultsDTO.getResults();
            Long totalCount = paginatedResultsDTO.getTotal();
            log.debug("Found total of " + paginatedResultsDTO.getTotal() + " test cases");

            return new ServiceResult<>(new ValidationResult(), paginatedResults, totalCount);

        } catch (InvalidQueryException e) {
            return handleQueryParseError(e);
        } catch (NotEmptyException e) {
            return handleNotEmptyException();
        } catch (UnrecognizedFieldException e) {
            return handleUnrecognizedFieldException(e);
        }
    }


    private com.zaldaria.tm4j.api.service.common.ServiceResult<PaginatedResultsDTO<Integer>> searchTestCaseIdsByTQL(Integer startAt, Integer maxResults, String tql) {
        // These searches always exclude archived test cases.
        Boolean archived = false;
        // The limit from PublicServiceHelper is widened to long for the facade.
        return testCaseFacade.searchTestCaseIdsByTQL(tql, startAt.longValue(), (long) PublicServiceHelper.getLimit(maxResults), archived);
    }

    private ServiceResult<List<Integer>> handleNotEmptyException() {
        ValidationResult validationResult = new ValidationResult();
        // Used for any null or empty query, for test cases as well as test plans.
        validationResult.addCustomMessage("Must provide a query parameter. E.g. /testplan/search?query=projectKey = \"TM4J\"");
        return new ServiceResult<>(validationResult);
    }

    private ServiceResult<List<Integer>> handleUnrecognizedFieldException(UnrecognizedFieldException e) {
        ValidationResult validationResult = new ValidationResult();
        validationResult.addCustomMessage("Unrecognized field: " + e.getFieldName());
        return new ServiceResult<>(validationResult);
    }

    private ServiceResult<List<Integer>> handleQueryParseError(InvalidQueryException e) {
        ValidationResult validationResult = new ValidationResult();
        // With nested exceptions, one message is added per value that was not found; otherwise the
        // exception's own message is used.
        if (!e.hasNestedExceptions()) {
            validationResult.addCustomMessage(e.getMessage());
        } else {
            for (QueryValueNotFoundException queryValueNotFoundException : e.getNestedExceptions()) {
                validationResult.addCustomMessage(queryValueNotFoundException.getMessage());
            }
        }
        return new ServiceResult<>(validationResult);
    }

   /**
    * Throws NotEmptyException for text that UtilValidate.isEmpty rejects, then parses the query
    * for the given type. The parsed query is discarded, so the parse only checks the syntax, and
    * any exception it raises reaches the callers' catch blocks.
    */
   private void validateKQL(String kql, KQLType type) {
        if (UtilValidate.isEmpty(kql)) {
            throw new NotEmptyException();
        }
       KqlQuery<SteroidedQuery> kqlQuery = kqlQueryFactory.create(kql, type);
       kqlQuery.parse();
    }
}
