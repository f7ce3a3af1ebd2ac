/*
 * Resolves the parsed query's project references into internal project ids and hands the
 * conditions to a transformer that replaces values with entity ids. Jira project ids take
 * precedence over project keys; whichever is used is first checked for browse permission, then
 * converted and attached to every condition. With neither, the transformer's default project ids
 * are used and no ids are attached. The first resolved id is also set on the ORDER BY when one
 * exists.
 */
package com.zaldaria.tm4j.tql.preprocessors.optimizers;

import com.zaldaria.tm4j.tql.parser.TQLConditionTransformer;
import com.zaldaria.tm4j.tql.parser.TQLParserResult;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.authorizers.ProjectBrowsePermissionAuthorizer;

import java.util.List;
import java.util.stream.Collectors;

public class TQLValueToEntityIdResolver extends TQLPreProcessor {

    private final TQLConditionTransformer tqlConditionTransformer;
    private final ProjectBrowsePermissionAuthorizer projectBrowsePermissionAuthorizer;

    public TQLValueToEntityIdResolver(TQLConditionTransformer tqlConditionTransformer,
                                      ProjectBrowsePermissionAuthorizer projectBrowsePermissionAuthorizer) {
        this.tqlConditionTransformer = tqlConditionTransformer;
        this.projectBrowsePermissionAuthorizer = projectBrowsePermissionAuthorizer;
    }

    @Override
    protected List<TQLCondition> preProcessConditions(PreProcessorContext context, List<TQLCondition> conditions) {

        TQLParserResult tqlParserResult = context.getTqlParserResult();
        List<String> projectKeys = tqlParserResult.getProjectKeys();
        List<Long> jiraProjectIds = tqlParserResult.getJiraProjectIds();

        // With no transformer nothing is checked, resolved or transformed, and the conditions are
        // returned as given.
        if (tqlConditionTransformer != null) {

            List<Long> projectIds;
            if (!jiraProjectIds.isEmpty()) {
                // verify users access for all these projects
                projectBrowsePermissionAuthorizer.verifyBrowsePermissionByJiraProjectIds(jiraProjectIds);
                projectIds = tqlConditionTransformer.transformJiraProjectIdsInIds(jiraProjectIds);
                // peek is used for its side effect; the terminal collect makes it run on every
                // condition, and the same objects come back carrying the ids.
                conditions = conditions.stream()
                        .peek(co -> co.setProjectIds(projectIds))
                        .collect(Collectors.toList());
            } else if (!projectKeys.isEmpty()) {
                // verify users access for all these projects
                projectBrowsePermissionAuthorizer.verifyBrowsePermissionByProjectKeys(projectKeys);
                projectIds = tqlConditionTransformer.transformProjectKeysInIds(projectKeys);
                conditions = conditions.stream()
                        .peek(co -> co.setProjectIds(projectIds))
                        .collect(Collectors.toList());
            } else {
                // Conditions keep whatever project ids they already had; the defaults only reach
                // the ORDER BY below.
                projectIds = tqlConditionTransformer.getDefaultProjectIdsCondition();
            }

            // Runs after the ids are attached, so the conditions it receives already carry them.
            tqlConditionTransformer.transform(conditions);
            // An empty id list leaves the ORDER BY project unset.
            if (!projectIds.isEmpty() && tqlParserResult.getOrderBy() != null) {
                tqlParserResult.getOrderBy().setProjectId(projectIds.get(0));
            }
        }
        return conditions;
    }
}
