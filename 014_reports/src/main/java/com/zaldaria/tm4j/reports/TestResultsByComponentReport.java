/*
 * Counts test results per component and result status for a TQL filter, then folds the flat rows
 * into one TestResultsByComponentReportDTO per component. build runs a single grouped query whose
 * count column becomes each row's quantity and asks the Jira resolver to decorate the component
 * objects. groupResultsByComponent then gathers the rows that share a component into one entry.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.ComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByComponentAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultsByComponentReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.flexible.TQLFlexibleJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TestResultsByComponentReport {

    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final TQLQueryRunner tqlQueryRunner;
    /**
     * Created once in the constructor and reused by every build call.
     */
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactoryForTestResult;

    public TestResultsByComponentReport(
            TQLQueryRunner tqlQueryRunner,
            JiraDependenciesResolver jiraDependenciesResolver
    ){
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactoryForTestResult = new TQLWhereClauseFactoryForTestResult();
    }

    public List<TestResultsByComponentReportDTO> build(String tql){
        // Status name, color and i18n key are all grouped on, so each row is one component and
        // status pair; quantity is the count of results in that pair.
        QBean<TestResultByComponentAndStatusReportDTO>  projection = Projections.bean(TestResultByComponentAndStatusReportDTO.class,
                Projections.bean(ComponentReportDTO.class,
                        TQLTables.TEST_CASE.componentId().as("id")
                ).as("component"),
                Projections.bean(StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );

        List<TestResultByComponentAndStatusReportDTO> results =
                tqlQueryRunner.select(projection)
                        .from(TQLTables.TEST_RESULT)
                        .join(new TQLFlexibleJoinBuilderForTestResult(TQLTables.TEST_CASE, TQLTables.TEST_RESULT_STATUS))
                        .with(tqlWhereClauseFactoryForTestResult)
                        .where(tql)
                        .groupBy(
                                TQLTables.TEST_CASE.componentId(),
                                TQLTables.TEST_RESULT_STATUS.name(),
                                TQLTables.TEST_RESULT_STATUS.color(),
                                TQLTables.TEST_RESULT_STATUS.i18nKey()
                        )
                        .execute();

        // Components are decorated before grouping, while each row still holds its own component
        // object.
        jiraDependenciesResolver.decorateComponents(
                results.stream().map(TestResultByComponentAndStatusReportDTO::getComponent).collect(Collectors.toList()));
        return groupResultsByComponent(results);
    }

    /**
     * Rows share a key only when their ComponentReportDTO objects are equal by equals and
     * hashCode, and the output follows the map's key set, so its order is not guaranteed; e.g.
     * rows (5, Pass, 3), (5, Fail, 1) and (7, Pass, 2) become one entry for component 5 with two
     * rows and one for component 7 with one row.
     */
    private List<TestResultsByComponentReportDTO> groupResultsByComponent(List<TestResultByComponentAndStatusReportDTO> results) {
        Map<ComponentReportDTO, List<TestResultByComponentAndStatusReportDTO>> grouped =
                results.stream().collect(
                        Collectors.groupingBy(TestResultByComponentAndStatusReportDTO::getComponent));
        return grouped.keySet()
                .stream()
                .map(component -> TestResultsByComponentReportDTO.createForComponent(
                        component,
                        grouped.get(component))).collect(Collectors.toList());
    }
}
