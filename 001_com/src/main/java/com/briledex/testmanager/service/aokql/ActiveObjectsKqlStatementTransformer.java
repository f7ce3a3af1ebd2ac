/*
 * Rewrites one parsed KQL filter statement whose values are human-readable names or keys into a
 * statement that filters by stored ids. Each enum constant handles one kind of field. Most
 * constants pass a lookup lambda to createKqlStatement, which maps every value to ids, throws
 * QueryValueNotFoundException naming all values that matched nothing, and otherwise returns an "IN
 * (...)" statement under the id column name. CUSTOM_FIELD instead chooses a rewrite by the type of
 * the first referenced custom field, and it may return the statement unchanged. The caller passes
 * every service to transform, and each constant uses only the ones it needs.
 */
package com.briledex.testmanager.service.aokql;

import com.zaldaria.atm.kqlfilter.KqlStatement;
import com.zaldaria.atm.kqlfilter.QueryValueNotFoundException;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.service.utils.FolderUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.java.ao.Query;

enum ActiveObjectsKqlStatementTransformer {

    /**
     * Maps a component name to the ids of all components with that name in any letter case, so a
     * name shared by several projects expands to several ids.
     */
    COMPONENT {
        public KqlStatement transform(KqlStatement statement,
                                      ActiveObjects activeObjects,
                                      ProjectComponentManager projectComponentManager,
                                      ProjectManager projectManager,
                                      IssueManager issueManager) {
            return createKqlStatement(statement,
                    name -> {
                        // A null value is kept as the literal NULL in the IN list instead of being
                        // looked up; the project, issue and option-value lookups below follow the
                        // same rule.
                        if (name == null) {
                            return Collections.singletonList("NULL");
                        }
                        Collection<ProjectComponent> components = projectComponentManager
                                .findByComponentNameCaseInSensitive(name);

                        // Lists.transform gives a lazy Guava view, which createKqlStatement copies
                        // into its id list with addAll.
                        return Lists.transform(new ArrayList<>(components), new Function<ProjectComponent, String>() {
                            @Nullable
                            @Override
                            public String apply(@Nullable ProjectComponent component) {
                                return component.getId().toString();
                            }
                        });
                    }, "componentId", "component");
        }
    },

    /**
     * Status names are looked up only among option values of the test-case status group.
     */
    STATUS {
        public KqlStatement transform(KqlStatement statement,
                                      ActiveObjects activeObjects,
                                      ProjectComponentManager projectComponentManager,
                                      ProjectManager projectManager,
                                      IssueManager issueManager) {
            return createKqlStatementForOptionValue(statement, activeObjects, OptionValueEntity.Group.TEST_CASE_STATUS,
                    "statusId", "status");
        }
    },

    PRIORITY {
        public KqlStatement transform(KqlStatement statement,
                                      ActiveObjects activeObjects,
                                      ProjectComponentManager projectComponentManager,
                                      ProjectManager projectManager,
                                      IssueManager issueManager) {
            return createKqlStatementForOptionValue(statement, activeObjects, OptionValueEntity.Group.TEST_CASE_PRIORITY,
                    "priorityId", "priority");
        }
    },

    FOLDER {
        public KqlStatement transform(KqlStatement statement,
                                      ActiveObjects activeObjects,
                                      ProjectComponentManager projectComponentManager,
                                      ProjectManager projectManager,
                                      IssueManager issueManager) {

            // Folder ids come from FolderUtils, given the name and two null arguments; the
            // returned list goes through the same rule, where an empty list means not found.
            return createKqlStatement(statement, name -> FolderUtils.getFolderIdsByName(
                    activeObjects, name, null, null), "folderId", "folder");
        }
    },

    PROJECT_KEY {
        public KqlStatement transform(KqlStatement statement,
                                      ActiveObjects activeObjects,
                                      ProjectComponentManager projectComponentManager,
                                      ProjectManager projectManager,
                                      IssueManager issueManager) {

            return createKqlStatement(statement,
                    key -> {
                        if (key == null) {
                            return Collections.singletonList("NULL");
                        }
                        // Only the project's current key is matched. An unknown key yields an
                        // empty list, which createKqlStatement reports as not found.
                        Project project = projectManager.getProjectByCurrentKey(key);

                        return project == null ? Collections.<String>emptyList() :
                                Arrays.asList(project.getId().toString());
                    }, "projectId", "projectKey");
        }
    },

    ISSUE_KEYS {
        public KqlStatement transform(KqlStatement statement,
                                      ActiveObjects activeObjects,
                                      ProjectComponentManager projectComponentManager,
                                      ProjectManager projectManager,
                                      IssueManager issueManager) throws QueryValueNotFoundException {
            return createKqlStatement(statement,
                    issueKey -> {
                        if (issueKey == null) {
                            return Collections.singletonList("NULL");
                        }
                        // A key that names no issue gives an empty list and so ends in
                        // QueryValueNotFoundException; each key that is found adds one issue id
                        // under the issueIds field.
                        MutableIssue issue = issueManager.getIssueObject(issueKey);

                        return issue == null ? Collections.<String>emptyList() :
                                Arrays.asList(issue.getId().toString());
                    }, "issueIds", "issueKeys");
        }
    },

    CUSTOM_FIELD {
        public KqlStatement transform(KqlStatement statement,
                                      ActiveObjects activeObjects,
                                      ProjectComponentManager projectComponentManager,
                                      ProjectManager projectManager,
                                      IssueManager issueManager) throws QueryValueNotFoundException {
            // The type is read from the first referenced custom field only, while the list rewrite
            // below searches the options of every referenced field.
            CustomFieldEntity customField = CustomFieldUtils.getCustomField(activeObjects, statement.getCustomFieldIds().get(0));

            switch (customField.getType()) {
                case MULTI_CHOICE_SELECT_LIST:
                case SINGLE_CHOICE_SELECT_LIST:
                    return transformToListCustomField(statement, activeObjects);

                case CHECKBOX:
                    return transformToCheckboxCustomField(statement);

                case MULTI_LINE_TEXT:
                case SINGLE_LINE_TEXT:
                    return transformToTextCustomField(statement);

                default:
                    break;
            }

            // Custom field types not handled by the cases above pass through unchanged.
            return statement;
        }

        private KqlStatement transformToTextCustomField(KqlStatement statement) {
            // Text fields are always searched with "~", so "=" or other operators are turned into
            // a contains search, and negated operators such as "!=" into a not-contains search.
            if (!statement.getOperator().contains("~")) {
                String operator = statement.getOperator().startsWith("!") ? "!~" : "~";
                return new KqlStatement(statement.getFieldName(), operator, statement.getCustomFieldIds(), statement.getRawValue());
            }

            return statement;
        }

        private KqlStatement transformToCheckboxCustomField(KqlStatement statement) {
            // Only a raw value that starts with a double quote is rewritten, into an "=" statement
            // that carries getValueAsString in place of the raw text; any other value keeps its
            // operator and raw value.
            if (statement.getRawValue().startsWith("\"")) {
                return new KqlStatement(statement.getFieldName(), "=", statement.getCustomFieldIds(), statement.getValueAsString());
            }

            return statement;
        }

        private KqlStatement transformToListCustomField(KqlStatement statement, ActiveObjects activeObjects) {
            ArrayList<String> values = new ArrayList<>();
            // Each value is tried against the options of every referenced custom field, and each
            // field adds at most one id: that of the first option whose trimmed name or id text
            // equals the value. Example: with one field whose options are Low (id 4) and High (id
            // 7), the value "High" adds "7" and the value "4" adds "4".
            for (String value : statement.getValuesAsString()) {
                for (CustomFieldEntity customField : CustomFieldUtils.getCustomFields(activeObjects, statement.getCustomFieldIds())) {
                    for (CustomFieldOptionEntity option : customField.getOptions()) {
                        // A null value adds NULL once for each field that has at least one option,
                        // because the break ends the option loop on its first pass.
                        if (value == null) {
                            values.add("NULL");
                            break;
                        } else if (option.getName().trim().equals(value) || String.valueOf(option.getID()).equals(value)) {
                            values.add(Integer.toString(option.getID()));
                            break;
                        }
                    }
                }
            }
            // Unlike createKqlStatement, values that match nothing are dropped without an
            // exception; when nothing matched at all, the list becomes (-1) instead of an empty
            // pair of brackets.
            String statementValues = values.isEmpty() ? "(-1)" : "(" + Joiner.on(",").join(values) + ")";
            // Keeps the original field name and custom field ids but sets the operator to IN
            // whatever operator came in.
            return new KqlStatement(statement.getFieldName(), "IN", statement.getCustomFieldIds(), statementValues);

        }
    };

    /**
     * Shared by STATUS and PRIORITY: looks each name up among option values of the given group,
     * matching GROUP and NAME by equality, and returns the ids of all matching entities.
     */
    private static KqlStatement createKqlStatementForOptionValue(KqlStatement statement,
                                                          ActiveObjects activeObjects,
                                                          final OptionValueEntity.Group group,
                                                          String fieldName,
                                                          String originalFieldName) {
        return createKqlStatement(statement, name -> {
            if (name == null) {
                return Collections.singletonList("NULL");
            }
            OptionValueEntity[] optionValueEntities = activeObjects.find(
                    OptionValueEntity.class, Query.select().where("GROUP = ? AND NAME = ?", group, name));

            return Lists.transform(Arrays.asList(optionValueEntities), new Function<OptionValueEntity, String>() {
                @Nullable
                @Override
                public String apply(@Nullable OptionValueEntity optionValueEntity) {
                    return String.valueOf(optionValueEntity.getID());
                }
            });
        }, fieldName, originalFieldName);
    }

    /**
     * Works through every value before failing, so the exception lists all unmatched values at
     * once. Example for component values "UI" and "Core": if "UI" gives ["10","12"] and "Core"
     * gives nothing, the message is "Value(s) not found for field component: Core". If "Core"
     * instead gives ["15"], the result is componentId IN (10,12,15).
     */
    private static KqlStatement createKqlStatement(KqlStatement statement,
                                            SearchableByName searchable,
                                            String fieldName,
                                            String originalFieldName) {
        List<String> ids = new ArrayList<>();
        ArrayList<String> notFoundValues = new ArrayList<>();

        for (String statementValue : statement.getValuesAsString()) {
            List<String> foundIds = searchable.searchIdsForName(statementValue);

            if (foundIds.isEmpty()) {
                // String.valueOf lets a null value appear in the message as "null".
                notFoundValues.add(String.valueOf(statementValue));
            } else {
                ids.addAll(foundIds);
            }
        }

        if (!notFoundValues.isEmpty()) {
            // The exception is thrown without a throws clause here, so QueryValueNotFoundException
            // is unchecked, and the constants that do not declare it can still throw it through
            // this method.
            throw new QueryValueNotFoundException("Value(s) not found for field " + originalFieldName +
                    ": " + Joiner.on(", ").join(notFoundValues));
        }

        // The new statement carries an empty custom field id string; ids are joined in the order
        // of the values, with duplicates kept.
        return new KqlStatement(fieldName, "IN", "", "(" + Joiner.on(",").join(ids) + ")");
    }

    /**
     * Returns a rewritten statement, or in some CUSTOM_FIELD cases the input statement itself.
     */
    public abstract KqlStatement transform(KqlStatement statement,
                                           ActiveObjects activeObjects,
                                           ProjectComponentManager projectComponentManager,
                                           ProjectManager projectManager,
                                           IssueManager issueManager) throws QueryValueNotFoundException;
}
