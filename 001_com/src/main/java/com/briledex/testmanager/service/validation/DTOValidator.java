/*
 * Validates DTO objects by reflecting over their declared fields and running one check per marker
 * annotation, collecting problems as messages in a ValidationResult instead of throwing. The
 * checks look up referenced projects, users, versions, components, issues, test runs, folders,
 * option values and keyed entities through the Jira managers and ActiveObjects queries. Fields
 * marked @ValidateDependency are validated recursively with the enclosing DTO passed as parent, so
 * a project field can be read from the parent through the "@inherit:" prefix. A "customFields" map
 * is checked after all fields, against the project named by the @ProjectExists field.
 * Misconfigured annotations throw IllegalStateException rather than producing messages.
 */
package com.briledex.testmanager.service.validation;

import com.zaldaria.tm4j.automation.exception.AutomationException;
import com.zaldaria.tm4j.bdd.FeatureFileContentBuilder;
import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.user.util.UserManager;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.Parameters;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.rules.FolderRules;
import com.briledex.testmanager.service.model.StepDTO;
import com.briledex.testmanager.service.model.TestDataDTO;
import com.briledex.testmanager.service.model.TestDataVariableDTO;
import com.briledex.testmanager.service.model.TestScriptDTO;
import com.briledex.testmanager.service.model.UTCDateAdapter;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.utils.StepContentUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Holds only final references to injected services, and each validate call builds its own
 * ValidationResult, so no validation state is kept between calls.
 */
@Component
public class DTOValidator {

    public static final String INHERIT_PROJECT_KEY = "@inherit:";

    /**
     * Services used for the existence lookups behind each annotation check.
     */
    private final ActiveObjects activeObjects;
    private final ProjectManager projectManager;
    private final UserManager userManager;
    private final VersionManager versionManager;
    private final ProjectComponentManager projectComponentManager;
    private final FolderRules folderRules;
    private final IssueManager issueManager;


    @Autowired
    public DTOValidator(ActiveObjects activeObjects, ProjectManager projectManager, UserManager userManager, VersionManager versionManager, ProjectComponentManager projectComponentManager, FolderRules folderRules, IssueManager issueManager) {
        this.activeObjects = activeObjects;
        this.projectManager = projectManager;
        this.userManager = userManager;
        this.versionManager = versionManager;
        this.projectComponentManager = projectComponentManager;
        this.folderRules = folderRules;
        this.issueManager = issueManager;
    }


    public ValidationResult validate(Object dto) {
        return validate(null, dto);
    }

    /**
     * Each check returns at once unless its annotation is on the field, so a field with several
     * annotations gets several checks, in the order listed below, and messages accumulate in that
     * order. Only fields declared on the DTO's own class are examined, not inherited ones.
     * Reflection failures are rethrown unchecked as RuntimeException.
     */
    private ValidationResult validate(Object parent, Object dto) {
        try {
            ValidationResult validationResult = new ValidationResult();
            // The JDK does not promise any order for getDeclaredFields, so message order across
            // fields follows whatever order the runtime returns.
            for (Field field : dto.getClass().getDeclaredFields()) {
                validateRequiredField(dto, validationResult, field);
                validateExistingKey(parent, dto, validationResult, field);
                validateExistingOptionValue(parent, dto, validationResult, field);
                validateExistingProject(dto, validationResult, field);
                validateExistingUser(dto, validationResult, field);
                validateExistingVersion(parent, dto, validationResult, field);
                validateExistingComponent(parent, dto, validationResult, field);
                validateExistingIssue(parent, dto, validationResult, field);
                validateExistingTestRun(parent, dto, validationResult, field);
                validateDependency(dto, validationResult, field);
                validateExistingEnumValue(dto, validationResult, field);
                validateExistingFolder(parent, dto, validationResult, field);
                validateParameters(parent, dto, validationResult, field);
                validateBDDScript(parent, dto, validationResult, field);
            }
            // Runs once per DTO after the field loop, and also for every nested DTO, because the
            // recursive validate call reaches it too.
            validateExistingCustomFields(dto, validationResult);
            return validationResult;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private String getProjectKey(Object dto) throws IllegalAccessException {
        for (Field field : dto.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ProjectExists.class)) {
                return (String) field.get(dto);

            }
        }
        return null;
    }

    /**
     * Field names are collected first so that the "customFields" field is only fetched by name
     * when the DTO declares it.
     */
    private void validateExistingCustomFields(Object dto, ValidationResult validationResult) throws NoSuchFieldException, IllegalAccessException {
        List<String> fields = new ArrayList<>();
        for (Field field : dto.getClass().getDeclaredFields()) {
            fields.add(field.getName());
        }
        if (fields.contains("customFields")) {
            Field customFields = dto.getClass().getDeclaredField("customFields");
            // The project is resolved once for all entries; when it resolves to null, every entry
            // is reported as an inexistent custom field.
            Project project = projectManager.getProjectObjByKey(getProjectKey(dto));
            if (customFields != null) {
                // The map is treated as field name to raw string value; each entry is checked on
                // its own, so one bad entry does not stop the rest.
                Map<String, String> customFieldsMap = (Map<String, String>) customFields.get(dto);
                Iterator<Map.Entry<String, String>> it = customFieldsMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> customFieldEntry = it.next();
                    validateExistingCustomField(customFieldEntry, validationResult, dto, project);
                }
            }
        }
    }

    /**
     * The field definition is loaded by name, by the category given on the customFields annotation
     * and by project id; if none is found, the entry gets an inexistent-field message and its
     * value is not looked at. Otherwise the value is checked according to the stored field type.
     */
    private void validateExistingCustomField(Map.Entry<String, String> customFieldEntry, ValidationResult validationResult, Object dto, Project project) throws NoSuchFieldException {
        CustomField annotation = dto.getClass().getField("customFields").getAnnotation(CustomField.class);
        CustomFieldEntity customField = project == null ? null : CustomFieldUtil.loadCustomField(customFieldEntry.getKey(), annotation.category(), project.getId(), activeObjects);
        if (customField != null) {
            switch (customField.getType()) {
                case DECIMAL:
                    // DECIMAL accepts unsigned digits with an optional fraction: "12" and "12.5"
                    // pass, while "-1", ".5", "12." and "1e3" fail and get the number-value
                    // message.
                    if (!customFieldEntry.getValue().matches("[0-9]+(\\.[0-9]+)?")) {
                        validationResult.addCustomFieldRequiresNumberValueMessage(customFieldEntry.getKey(), customFieldEntry.getValue());
                    }
                    break;
                case NUMBER:
                    // NUMBER accepts only unsigned digits: "42" passes, "4.2" and "-3" fail.
                    if (!customFieldEntry.getValue().matches("[0-9]+")) {
                        validationResult.addCustomFieldRequiresNumberValueMessage(customFieldEntry.getKey(), customFieldEntry.getValue());
                    }
                    break;
                case DATE:
                    // Only parseability matters; the parsed date is discarded, and any exception
                    // from the adapter becomes an invalid-date message.
                    try {
                        new UTCDateAdapter().unmarshal(customFieldEntry.getValue());
                    } catch (Exception e) {
                        validationResult.addInvalidCustomFieldDate(customFieldEntry.getKey(), customFieldEntry.getValue());
                    }
                    break;
                // The whole value must be the name of one of the field's options.
                case SINGLE_CHOICE_SELECT_LIST:
                    validateExistingCustomFieldOption(customFieldEntry.getKey(), customFieldEntry.getValue(), validationResult, annotation.category(), customField);
                    break;
                case MULTI_CHOICE_SELECT_LIST:
                    // A multi-choice value is split on commas and trimmed, so "Red, Blue" checks
                    // "Red" and "Blue" separately, and each missing option adds its own message.
                    for (String value : customFieldEntry.getValue().split(",")) {
                        validateExistingCustomFieldOption(customFieldEntry.getKey(), value.trim(), validationResult, annotation.category(), customField);
                    }
                    break;
                // Other field types are accepted with no check on the value.
                default:
                    break;
            }
        } else {
            validationResult.addInexistentCustomFieldMessage(customFieldEntry.getKey());
        }
    }

    /**
     * Looks the option up by name, category and the field's entity id; only a null result counts
     * as missing.
     */
    private void validateExistingCustomFieldOption(String fieldName, String fieldValue, ValidationResult validationResult, CustomFieldEntity.CustomFieldCategory category, CustomFieldEntity customField) {
        CustomFieldOptionEntity option = CustomFieldUtil.customFieldOptionWithName(fieldValue, category, customField.getID(), activeObjects);
        if (option == null) {
            validationResult.addInexistentCustomFieldOptionMessage(fieldName, fieldValue);
        }
    }

    /**
     * Passes when the field's value equals the toString of one of the declared enum's constants.
     * The comparison is exact, so for a constant printed as "OPEN", "OPEN" passes and "open"
     * fails. A non-enum type in the annotation is treated as a configuration error and throws.
     */
    private void validateExistingEnumValue(Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException {
        if (!field.isAnnotationPresent(EnumValueExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }
        EnumValueExists annotation = field.getAnnotation(EnumValueExists.class);
        if (!annotation.type().isEnum()) {
            throw new IllegalStateException("Error on " + EnumValueExists.class.getName() + " configuration: the decalred type must be an enum.");
        }
        // Lists.transform gives a lazy view, so toString is applied to the constants when contains
        // and the message read the list.
        List<String> enumConstants = Lists.transform(Arrays.asList(annotation.type().getEnumConstants()), new Function<Object, String>() {
            @Override
            public String apply(@Nullable Object enumConstant) {
                return enumConstant.toString();
            }
        });
        if (!enumConstants.contains(fieldValue)) {
            validationResult.addInexistentEnumValueMessage(enumConstants, field.getName(), (String) fieldValue);
        }
    }

    /**
     * Validates a nested DTO, or each element of a nested list when isList is set, with the
     * current DTO as parent, and then merges every inner result into this one. A null value or an
     * empty list adds no inner results. Each nested level sees only its direct enclosing DTO as
     * parent.
     */
    private void validateDependency(Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException {
        if (!field.isAnnotationPresent(ValidateDependency.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        ValidateDependency annotation = field.getAnnotation(ValidateDependency.class);
        List<ValidationResult> innerResults = new ArrayList<>();
        if (!annotation.isList()) {
            innerResults.add(validate(dto, fieldValue));
        } else {
            @SuppressWarnings("unchecked")
            List<Object> dependencies = (List<Object>) fieldValue;
            for (Object dependency : dependencies) {
                innerResults.add(validate(dto, dependency));
            }
        }
        validationResult.addAll(innerResults);
    }

    /**
     * The value is looked up as a Jira user key; a null lookup adds an inexistent-user message
     * naming the field.
     */
    private void validateExistingUser(Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException {
        if (!field.isAnnotationPresent(UserExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        if (userManager.getUserByKey((String) fieldValue) == null) {
            validationResult.addInexistentUserMessage(field.getName(), (String) fieldValue);
        }
    }

    /**
     * A Long-typed field is resolved as a project id and reported in decimal form; any other type
     * is cast to String and resolved as a project key.
     */
    private void validateExistingProject(Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException {
        if (!field.isAnnotationPresent(ProjectExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        if (field.getType().equals(Long.class)) {
            if (projectManager.getProjectObj((Long) fieldValue) == null) {
                validationResult.addInexistentProjectMessage(field.getName(), ((Long) fieldValue).toString());
            }
        } else if (projectManager.getProjectObjByKey((String) fieldValue) == null) {
            validationResult.addInexistentProjectMessage(field.getName(), (String) fieldValue);
        }
    }

    /**
     * Counts OptionValueEntity rows whose NAME and GROUP match the value and the annotation's
     * group. When projectField is set, the count is also restricted to that project. If the
     * project key or the project cannot be resolved, one message is added and the query is
     * skipped.
     */
    private void validateExistingOptionValue(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(OptionValueExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }
        OptionValueExists annotation = field.getAnnotation(OptionValueExists.class);
        String projectField = annotation.projectField();
        Query query;
        String projectKey = null;
        if (!projectField.equals("")) {
            projectKey = getProjectKey(parent, dto, projectField);
            Project project = projectKey == null ? null : projectManager.getProjectObjByKey(projectKey);

            if (projectKey == null || project == null) {
                // A missing key is reported as an empty string here, while a key with no matching
                // project is reported as given.
                validationResult.addInexistentValueMessage(field.getName(), (String) fieldValue, projectKey == null ? "" : projectKey);
                return;
            } else {
                // The project's id is passed to the query as an int.
                query = Query.select().where("NAME = ? AND GROUP = ? AND PROJECT_ID = ?", fieldValue, annotation.group(), project.getId().intValue());
            }
        } else {
            // Without projectField, projectKey stays null, so a miss further down is reported with
            // a null project.
            query = Query.select().where("NAME = ? AND GROUP = ?", fieldValue, annotation.group());
        }
        int foundEntitiesCount = activeObjects.count(OptionValueEntity.class, query);
        if (foundEntitiesCount == 0) {
            validationResult.addInexistentValueMessage(field.getName(), (String) fieldValue, projectKey);
        }
    }

    /**
     * Searches the annotation's entity type for a row whose KEY equals the value. The search
     * covers the whole table when projectField is empty, and only the resolved project's rows
     * otherwise. Only the number of rows found is used.
     */
    private void validateExistingKey(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(KeyExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        KeyExists keyExistsAnnotation = field.getAnnotation(KeyExists.class);
        if (keyExistsAnnotation.projectField().equals("")) {
            // Check on entire DB
            if (activeObjects.find(keyExistsAnnotation.entityType(), Query.select().where("KEY = ?", fieldValue)).length == 0) {
                validationResult.addInexistentKeyMessage(field.getName(), (String) fieldValue);
            }
        } else {
            // Check on specified project
            String projectKey = getProjectKey(parent, dto, keyExistsAnnotation.projectField());
            Project project = projectKey == null ? null : projectManager.getProjectObjByKey(projectKey);

            if (projectKey == null || project == null) {
                // When the project cannot be resolved, the key is reported as missing for that
                // key, which may be null, without querying.
                validationResult.addInexistentKeyMessage(field.getName(), (String) fieldValue, projectKey);
                return;
            }

            if (activeObjects.find(keyExistsAnnotation.entityType(), Query.select().where("KEY = ? AND PROJECT_ID = ?", fieldValue, project.getId())).length == 0) {
                validationResult.addInexistentKeyMessage(field.getName(), (String) fieldValue, projectKey);
            }
        }
    }

    /**
     * Requires projectField on the annotation and throws IllegalStateException otherwise. The
     * value is matched against version names in the resolved project. A missing key, a missing
     * project and a missing version all produce the same single message.
     */
    private void validateExistingVersion(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(VersionExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        // Check on specified project
        VersionExists versionExistsAnnotation = field.getAnnotation(VersionExists.class);
        if (versionExistsAnnotation.projectField().equals("")) {
            throw new IllegalStateException("The annotation " + VersionExists.class.getName() + " must have a defined project key field.");
        }
        String projectKey = getProjectKey(parent, dto, versionExistsAnnotation.projectField());
        Project project = projectKey == null ? null : projectManager.getProjectObjByKey(projectKey);

        if (projectKey == null || project == null || versionManager.getVersion(project.getId(), fieldValue.toString()) == null) {
            validationResult.addInexistentValueMessage(field.getName(), (String) fieldValue, projectKey);
        }

    }

    /**
     * Resolves the project from the annotation's projectField and asks folderRules for a folder
     * matching the value, the project id as an int and the annotation's folder type. Any failure
     * in that chain gives one inexistent-value message.
     */
    private void validateExistingFolder(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(FolderExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        // Check on specified project
        FolderExists folderExistsAnnotation = field.getAnnotation(FolderExists.class);
        String projectKey = getProjectKey(parent, dto, folderExistsAnnotation.projectField());
        Project project = projectKey == null ? null : projectManager.getProjectObjByKey(projectKey);
        FolderEntity foundFolder = project == null ? null : folderRules.findFolder((String) fieldValue, project.getId().intValue(), folderExistsAnnotation.folderType());

        if (projectKey == null || project == null || foundFolder == null) {
            validationResult.addInexistentValueMessage(field.getName(), (String) fieldValue, projectKey);
        }
    }

    /**
     * Applies only when the DTO's type string equals the BDD script type; the annotated field must
     * belong to a TestScriptDTO. The script text is built into a feature file using the parent's
     * "name" field as the test case name, and any AutomationException or InvalidBDDScriptException
     * becomes an invalid-BDD message. The built content is discarded.
     */
    private void validateBDDScript(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(ValidBDDScript.class)) {
            return;
        }

        if (TestScriptEntity.Type.BDD.toString().equals(((TestScriptDTO) dto).type)) {
            String fieldValue = (String) field.get(dto);
            try {
                Field testCaseNameField = parent.getClass().getDeclaredField("name");
                String testCaseName = (String) testCaseNameField.get(parent);
                FeatureFileContentBuilder.build(fieldValue, null, testCaseName);
            } catch (AutomationException | InvalidBDDScriptException e) {
                validationResult.addInvalidBDDScriptText();
            }
        }
    }

    /**
     * The annotated value is a TestDataDTO. Three checks run on it in order: entry keys against
     * variable names, the variable definitions themselves, and variables used in the steps of the
     * DTO's own "testScript" field.
     */
    private void validateParameters(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(Parameters.class)) {
            return;
        }

        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }
        TestDataDTO parametersDTO = (TestDataDTO) fieldValue;
        validateParameterFieldsConsistency(validationResult, parametersDTO);
        validateVariables(validationResult, parametersDTO.variables);
        Field testScriptField = dto.getClass().getField("testScript");
        validateVarsInSteps(validationResult, parametersDTO.variables, (TestScriptDTO) testScriptField.get(dto));
    }

    /**
     * A null variables list counts as empty. Every variable referenced in any step's
     * description, test data or expected result must be declared by name. At most one message is
     * added, however many steps fail.
     */
    private void validateVarsInSteps(ValidationResult validationResult, List<TestDataVariableDTO> variables, TestScriptDTO testScriptDTO) {
        // Names are collected without nulls and duplicates, so two variables sharing a name count
        // once.
        List<String> allVariablesDefinedInParameters = (variables == null ? new ArrayList<TestDataVariableDTO>() : variables).stream()
                .map(v -> v.name)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        if (testScriptDTO != null && testScriptDTO.steps != null) {
            for (StepDTO step : testScriptDTO.steps) {
                // Which names count as referenced is decided by StepContentUtils, applied to the
                // three step texts. For example, with variables "user" and "pwd" declared, a step
                // that references "host" fails the check.
                List<String> allVariablesInStep = getAllVariablesInStep(step);
                if (!allVariablesDefinedInParameters.containsAll(allVariablesInStep)) {
                    validationResult.addUndefinedParametersVariableMessage();
                    // Stops at the first failing step, so only one message is ever added.
                    break;
                }
            }
        }
    }

    /**
     * Concatenates the names found in description, test data and expected result, in that order,
     * keeping duplicates; containsAll does not care about repeats.
     */
    private List<String> getAllVariablesInStep(StepDTO step) {
        return new ImmutableList.Builder<String>()
                .addAll(extractVariableNamesFromContent(step.description))
                .addAll(extractVariableNamesFromContent(step.testData))
                .addAll(extractVariableNamesFromContent(step.expectedResult))
                .build();

    }


    /**
     * A null variables list skips both checks, and no message is added.
     */
    private void validateVariables(ValidationResult validationResult, List<TestDataVariableDTO> variables) {
        if (variables != null) {
            validateDataSetVariables(validationResult, variables);
            validateVariableTypes(validationResult, variables);
        }
    }

    /**
     * Each distinct non-null type string that is not the toString of a TestDataEntryEntity.Type
     * constant gets one message, so a wrong type shared by three variables is reported once.
     * Variables with a null type pass this check.
     */
    private void validateVariableTypes(ValidationResult validationResult, List<TestDataVariableDTO> variables) {
        List<String> variableTypes = variables.stream()
                .map(v -> v.type)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        List<String> permittedTypes = Arrays.stream(TestDataEntryEntity.Type.values())
                .map(TestDataEntryEntity.Type::toString)
                .collect(Collectors.toList());
        variableTypes.forEach(variableType -> {
            if (!permittedTypes.contains(variableType)) {
                // Uses the dotted path as the field name, because the problem is inside the nested
                // parameters object.
                validationResult.addInexistentValueMessage("parameters.variables.type", variableType);
            }
        });
    }

    /**
     * Every DATA_SET variable must carry a dataSet; the first one without it adds a single
     * required-field message and the loop stops.
     */
    private void validateDataSetVariables(ValidationResult validationResult, List<TestDataVariableDTO> variables) {
        List<TestDataVariableDTO> dataSetVariables = variables.stream().filter(v -> TestDataEntryEntity.Type.DATA_SET.toString().equals(v.type)).collect(Collectors.toList());
        for (TestDataVariableDTO variable : dataSetVariables) {
            if (variable.dataSet == null) {
                validationResult.addRequiredFieldErrorMessage("parameters.variables.dataSet");
                break;
            }
        }
    }


    /**
     * Each entry's keys must all be declared variable names. With variables "a" and "b", entries
     * {a, b} and {a} pass, while {a, c} fails. The first failing entry adds one message and stops
     * the loop. When variables is null, no entry is checked.
     */
    private void validateParameterFieldsConsistency(ValidationResult validationResult, TestDataDTO parametersDTO) {
        if (parametersDTO.entries != null) {
            for (Map<String, String> entry : parametersDTO.entries) {
                // The list of variable names is rebuilt for every entry that is examined.
                if (parametersDTO.variables != null && !parametersDTO.variables.stream().map(variable -> variable.name).collect(Collectors.toList()).containsAll(entry.keySet())) {
                    validationResult.addCustomMessage("Parameters: Variables and entries must have the same fields.");
                    break;
                }
            }
        }
    }

    /**
     * Same pattern as the version check: projectField is mandatory, and the value must match a
     * component name in the resolved project. A missing key, a missing project and a missing
     * component all give one message.
     */
    private void validateExistingComponent(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(ComponentExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        // Check on specified project
        ComponentExists componentExistsAnnotation = field.getAnnotation(ComponentExists.class);
        if (componentExistsAnnotation.projectField().equals("")) {
            throw new IllegalStateException("The annotation " + ComponentExists.class.getName() + " must have a defined project key field.");
        }
        String projectKey = getProjectKey(parent, dto, componentExistsAnnotation.projectField());
        Project project = projectKey == null ? null : projectManager.getProjectObjByKey(projectKey);

        if (projectKey == null || project == null || projectComponentManager.findByComponentName(project.getId(), fieldValue.toString()) == null) {
            validationResult.addInexistentValueMessage(field.getName(), (String) fieldValue, projectKey);
        }

    }

    /**
     * Accepts either a single key or a List of keys; a non-list value is turned into one key with
     * toString. Each key is resolved as a current Jira issue key, and each missing one adds its
     * own message without a project.
     */
    private void validateExistingIssue(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(IssueExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        List<String> issueKeys = fieldValue instanceof List ? (List<String>) fieldValue : Arrays.asList(fieldValue.toString());
        for (String issueKey : issueKeys) {
            MutableIssue issue = issueManager.getIssueByCurrentKey(issueKey);
            if (issue == null) {
                validationResult.addInexistentValueMessage(field.getName(), issueKey, null);
            }
        }
    }

    /**
     * The value must be a List of test run keys. Each key is counted against all TestRunEntity
     * rows by KEY, with no project scope, and every key with zero matches adds a message.
     */
    private void validateExistingTestRun(Object parent, Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException, NoSuchFieldException {
        if (!field.isAnnotationPresent(TestRunExists.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        if (fieldValue == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        List<String> testRunKeys = (List<String>) fieldValue;
        for (String testRunKey : testRunKeys) {
            Query query = Query.select().where("KEY = ?", testRunKey);
            int foundEntitiesCount = activeObjects.count(TestRunEntity.class, query);
            if (foundEntitiesCount == 0) {
                validationResult.addInexistentValueMessage(field.getName(), testRunKey, null);
            }
        }
    }

    private String getProjectKey(Object parent, Object dto, String projectField) throws NoSuchFieldException, IllegalAccessException {
        String fieldName = projectField;
        Object targetDTO = dto;
        if (projectField.startsWith(INHERIT_PROJECT_KEY) && parent != null) {
            // Inherit
            targetDTO = parent;
            fieldName = projectField.substring(INHERIT_PROJECT_KEY.length());
        }
        // Only fields declared on that class are found; an unknown name raises
        // NoSuchFieldException, which validate rethrows as RuntimeException.
        Field projectKeyField = targetDTO.getClass().getDeclaredField(fieldName);
        Object projectKey = projectKeyField.get(targetDTO);
        return projectKey == null ? null : projectKey.toString();
    }

    /**
     * A required field fails when it is null, or when it is a String that is empty. A
     * whitespace-only string such as "  " passes, and so do empty collections.
     */
    private void validateRequiredField(Object dto, ValidationResult validationResult, Field field) throws IllegalAccessException {
        if (!field.isAnnotationPresent(Required.class)) {
            return;
        }
        Object fieldValue = field.get(dto);
        // && binds tighter than ||, so the condition reads as null, or an empty String.
        if (fieldValue == null || String.class.equals(field.getType()) && ((String) fieldValue).isEmpty()) {
            validationResult.addRequiredFieldErrorMessage(field.getName());
        }
    }

    /**
     * Delegates name extraction to StepContentUtils, which defines what counts as a variable
     * reference in step text.
     */
    private List<String> extractVariableNamesFromContent(String content) {
        return StepContentUtils.extractVariableNamesFromContent(content);
    }
}
