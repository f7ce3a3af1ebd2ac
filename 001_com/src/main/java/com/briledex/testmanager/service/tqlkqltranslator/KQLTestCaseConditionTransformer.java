/*
 * Rewrites KQL test-case conditions that refer to entities by id into conditions that refer to
 * them by name or key. transform looks up a rewriting function by field name in a map that is
 * filled once in the constructor. If no entry exists, it tries a custom-field function for names
 * of the form CF_<id>, and otherwise returns the condition unchanged. Each rewriting function
 * resolves ids through the database, IssueDAO, ProjectDAO or the component manager, then formats a
 * fresh KQLCondition from a string. Across these functions the literal value "NULL" is kept out of
 * id parsing and is re-added unquoted at the end of the value list.
 */
package com.briledex.testmanager.service.tqlkqltranslator;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.bc.EntityNotFoundException;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.project.Project;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.querydsl.core.Tuple;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static java.lang.String.format;

@Component
public class KQLTestCaseConditionTransformer implements KQLConditionTransformer {

    private final DatabaseAccessor databaseAccessor;
    private final IssueDAO issueDAO;
    private final ProjectDAO projectDAO;
    /**
     * Keyed by KQLField.getName(), so a key must equal the extracted field name exactly.
     */
    private final Map<String, Function<KQLCondition, KQLCondition>> transformers;

    @Autowired
    public KQLTestCaseConditionTransformer(final DatabaseAccessor databaseAccessor,
                                           final ProjectComponentManager projectComponentManager,
                                           final IssueDAO issueDAO,
                                           final ProjectDAO projectDAO) {
        this.transformers = new HashMap<>();
        this.databaseAccessor = databaseAccessor;
        this.issueDAO = issueDAO;
        this.projectDAO = projectDAO;
        configureTransformers(projectComponentManager);
    }

    private void configureTransformers(ProjectComponentManager projectComponentManager) {
        transformers.put("projectId", transformProject());
        transformers.put("statusId", transformStatus());
        transformers.put("componentId", transformComponent(projectComponentManager));
        transformers.put("owner", transformOwner());
        transformers.put("priorityId", transformPriority());
        transformers.put("labels", transformLabels());
        transformers.put("coverage", transformCoverage());
        transformers.put("folder", transformFolderPaths());
    }

    private Function<KQLCondition, KQLCondition> transformFolderPaths() {
        return condition -> {
            List<String> folderPaths = listOfFolderPaths(condition.getValue().getAsStringList());
            return new KQLCondition(format("folder IN (%s)", formatValuesForInOperator(folderPaths)));
        };
    }

    private List<String> listOfFolderPaths(List<String> pathList) {
        return pathList.stream()
                .map(p -> p.concat("/**"))
                .collect(Collectors.toList());
    }

    /**
     * Non-"NULL" values must parse as Long, or Long.valueOf throws NumberFormatException. The ids
     * are resolved to issue keys through issueDAO, and "NULL" is then appended as the last entry.
     */
    private Function<KQLCondition, KQLCondition> transformCoverage() {
        return condition -> {
            List<Long> issueIds = condition.getValue().getAsStringList().stream()
                    .filter(value -> !value.equals("NULL"))
                    .map(Long::valueOf).collect(Collectors.toList());
            List<Issue> jiraIssues = issueDAO.getIssuesByIds(issueIds);
            List<String> issueKeys = jiraIssues.stream()
                    .map(Issue::getKey)
                    .collect(Collectors.toList());
            if (condition.getValue().getAsStringList().contains("NULL")) {
                issueKeys.add("NULL");
            }
            return new KQLCondition(format("issueKeys IN (%s)", formatValuesForInOperator(issueKeys)));
        };
    }

    private Function<KQLCondition, KQLCondition> transformLabels() {
        return condition -> {
            List<String> labelNames = listOfValuesWithNull(condition.getValue().getAsStringList());
            return new KQLCondition(format("labels IN (%s)", formatValuesForInOperator(labelNames)));
        };
    }

    /**
     * Priority ids are turned into names with one query against the priority table, and the output
     * is always an IN list.
     */
    private Function<KQLCondition, KQLCondition> transformPriority() {
        return condition -> {
            List<String> priorityNames = databaseAccessor.run(connection -> connection.select(TQLTables.TEST_CASE_PRIORITY.name())
                    .from(TQLTables.TEST_CASE_PRIORITY)
                    .where(TQLTables.TEST_CASE_PRIORITY.id().in(condition.getValue().getAsIntegerList()))
                    .fetch());
            return new KQLCondition(format("priority IN (%s)", formatValuesForInOperator(priorityNames)));
        };
    }

    private Function<KQLCondition, KQLCondition> transformOwner() {
        return condition -> {
            List<String> userKeys = listOfValuesWithNull(condition.getValue().getAsStringList());
            return new KQLCondition(format("owner IN (%s)", formatValuesForInOperator(userKeys)));
        };
    }

    /**
     * Component ids are resolved through ProjectComponentManager. Its checked
     * EntityNotFoundException is rethrown unchecked, because a java.util.function.Function cannot
     * declare it.
     */
    private Function<KQLCondition, KQLCondition> transformComponent(ProjectComponentManager projectComponentManager) {
        return condition -> {
            List<Long> componentIds;
            try {
                componentIds = condition.getValue().getAsStringList().stream()
                        .filter(value -> !value.equals("NULL"))
                        .map(Long::valueOf)
                        .collect(Collectors.toList());
                List<ProjectComponent> components = projectComponentManager.getComponents(componentIds);
                List<String> componentNames = components.stream()
                        .map(ProjectComponent::getName)
                        .collect(Collectors.toList());
                if (condition.getValue().getAsStringList().contains("NULL")) {
                    componentNames.add("NULL");
                }
                return new KQLCondition(format("component IN (%s)", formatValuesForInOperator(componentNames)));
            } catch (EntityNotFoundException e) {
                throw new RuntimeException(e);
            }
        };
    }

    /**
     * Works the same way as transformPriority, but reads from the test case status table.
     */
    private Function<KQLCondition, KQLCondition> transformStatus() {
        return condition -> {
            List<String> statusNames = databaseAccessor.run(connection -> connection.select(TQLTables.TEST_CASE_STATUS.name())
                .from(TQLTables.TEST_CASE_STATUS)
                .where(TQLTables.TEST_CASE_STATUS.id().in(condition.getValue().getAsIntegerList()))
                .fetch());
            return new KQLCondition(format("status IN (%s)", formatValuesForInOperator(statusNames)));
        };
    }

    /**
     * Handles a single id instead of a list, and always produces an equality on the project key in
     * double quotes.
     */
    private Function<KQLCondition, KQLCondition> transformProject() {
        return condition -> {
            final Project project = projectDAO.getProjectById(condition.getValue().getAsLong());

            return new KQLCondition(format("projectKey = \"%s\"", project.getKey()));
        };
    }

    /**
     * Quotes each value and leaves "NULL" bare, so ["Open","NULL"] becomes "Open",NULL.
     */
    private String formatValuesForInOperator(List<String> values) {
        return values.stream()
                .map(value -> {
                    if (value.equals("NULL")) {
                        return value;
                    }
                    return format("\"%s\"", value);
                })
                .collect(Collectors.joining(","));
    }

    /**
     * A fixed transformer wins over the custom-field lookup. When neither applies, the same
     * condition object is returned.
     */
    @Override
    public KQLCondition transform(KQLCondition condition) {
        Function<KQLCondition, KQLCondition> conditionTransformer = transformers.get(condition.getField().getName());
        if (conditionTransformer == null) {
            // maybe is a custom field
            conditionTransformer = getCustomFieldTransformer(condition.getField().getName());
        }
        return conditionTransformer != null ? conditionTransformer.apply(condition) : condition;
    }

    /**
     * The custom field is loaded from the database on every transform call for a CF_ name. If no
     * row exists, null is returned, which leaves the condition untouched.
     */
    private Function<KQLCondition, KQLCondition> getCustomFieldTransformer(String fieldName) {
        if (fieldName.startsWith("CF_")) {
            Integer customFieldId = extractCustomFieldIdFromFieldName(fieldName);
            Tuple customField = loadCustomFieldById(customFieldId);
            if (customField != null) {
                return customFieldTransformer(customField);
            }
        }
        return null;
    }

    /**
     * Choice lists turn option ids into option names and keep the original operator. User lists
     * always become an IN list. Every other type passes the raw value through with the original
     * operator.
     */
    private Function<KQLCondition, KQLCondition> customFieldTransformer(Tuple customField) {
        return condition -> {
            // multi-choice and single choice fields must be handled as an option
            if (customField.get(TQLTables.CUSTOM_FIELD.type()).equals(CustomFieldEntity.CustomFieldType.MULTI_CHOICE_SELECT_LIST.toString()) ||
                    customField.get(TQLTables.CUSTOM_FIELD.type()).equals(CustomFieldEntity.CustomFieldType.SINGLE_CHOICE_SELECT_LIST.toString()) ) {
                return new KQLCondition(format("\"%s\" %s (%s)", customField.get(TQLTables.CUSTOM_FIELD.name()), condition.getOperator().toString(), getValueForCustomFieldOption(condition.getValue())));
            } else if (customField.get(TQLTables.CUSTOM_FIELD.type()).equals(CustomFieldEntity.CustomFieldType.USER_LIST.toString())) {
                List<String> userKeys = listOfValuesWithNull(condition.getValue().getAsStringList());
                return new KQLCondition(format("\"%s\" IN (%s)", customField.get(TQLTables.CUSTOM_FIELD.name()), formatValuesForInOperator(userKeys)));
            } else {
                return new KQLCondition(format("\"%s\" %s %s", customField.get(TQLTables.CUSTOM_FIELD.name()), condition.getOperator().toString(), condition.getValue().getRawValue()));
            }
        };
    }

    /**
     * Removes every "NULL" entry and appends a single one at the end, so ["NULL","u1","NULL"]
     * becomes ["u1","NULL"].
     */
    private List<String> listOfValuesWithNull(List<String> values) {
        List<String> valuesWithNull = values.stream()
            .filter(value -> !value.equals("NULL"))
            .collect(Collectors.toList());
        if (values.contains("NULL")) {
            valuesWithNull.add("NULL");
        }
        return valuesWithNull;
    }

    /**
     * Non-"NULL" values must parse as Integer, and option names are appended in the order the
     * query returns them.
     */
    private String getValueForCustomFieldOption(KQLValue customFieldOptionValues) {
        List<Integer> customFieldOptionIds = customFieldOptionValues.getAsStringList().stream()
                .filter(value -> !value.equals("NULL"))
                .map(Integer::valueOf)
                .collect(Collectors.toList());
        List<String> customFieldOptionNames = loadCustomFieldOptionNamesById(customFieldOptionIds);
        if (customFieldOptionValues.getAsStringList().contains("NULL")) {
            customFieldOptionNames.add("NULL");
        }
        return formatValuesForInOperator(customFieldOptionNames);
    }

    private List<String> loadCustomFieldOptionNamesById(List<Integer> customFieldOptionIds) {
        return databaseAccessor.run(connection -> connection.select(TQLTables.CUSTOM_FIELD_OPTION.name())
                .from(TQLTables.CUSTOM_FIELD_OPTION)
                .where(TQLTables.CUSTOM_FIELD_OPTION.id().in(customFieldOptionIds))
                .fetch());
    }

    /**
     * With querydsl, fetchOne returns null when no row matches the id, and
     * getCustomFieldTransformer relies on that null.
     */
    private Tuple loadCustomFieldById(Integer customFieldId) {return databaseAccessor.run(connection -> connection.select(TQLTables.CUSTOM_FIELD.name(), TQLTables.CUSTOM_FIELD.type())
                .from(TQLTables.CUSTOM_FIELD)
                .where(TQLTables.CUSTOM_FIELD.id().eq(customFieldId))
                .fetchOne());
    }

    /**
     * Skips the three-character "CF_" prefix, so "CF_42" gives 42. A non-numeric remainder throws
     * NumberFormatException.
     */
    private Integer extractCustomFieldIdFromFieldName(String fieldName) {
        return Integer.valueOf(fieldName.substring(3));
    }



}
