/*
 * Imports parsed test cases into the project's persisted entities. importData reserves one test
 * case key per element in a single call, builds the folder index and the shared builders once,
 * then hands each element to importSingleTestCase. That method checks required custom fields first
 * and skips the element if the check fails. Otherwise it creates a TestCaseEntity, fills its
 * fields through the mapping helpers, lets each builder attach labels, data sets, parameters,
 * trace links and Confluence links, then saves it and records a CREATE history entry.
 * importConfiguration and activeObjects must be set before importData, and resolved users and the
 * default status and priority stay cached on the instance between calls.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.BuilderUtils;
import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.ErrorMessage;
import com.zaldaria.atm.fileimporter.elements.GenericDataElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ImportResults;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseImport;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.service.CustomFieldValueValidatorService;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;

public class BriledexTestsImporter {

    private static final Logger.Log logger = LogUtils.getLog(BriledexTestsImporter.class);
    /**
     * Matches an optional sign, digits and an optional fraction, such as "90", "-3" or "1.5"; a
     * match is read as a plain number with no unit conversion.
     */
    private static final Pattern numberRegex = Pattern.compile("[-+]?\\d+(\\.\\d+)?");
    /**
     * Matches hours of any length, a colon and exactly two minute digits from 00 to 59, such as
     * "2:30"; "2:75" and "2:5" do not match.
     */
    private static final Pattern hourMinuteRegex = Pattern.compile("(\\d+):([0-5][0-9])");
    private final KeyGeneratorService keyGeneratorService;
    private final UserManager userManager;
    /**
     * Users already resolved by key, kept for the importer's lifetime so a repeated owner is
     * looked up once; keys that resolve to no user are not stored.
     */
    private final HashMap<String, ApplicationUser> foundUsers = new HashMap<>();

    private final IssueManager issueManager;

    private ActiveObjects activeObjects;
    private ImportConfig importConfiguration;
    /**
     * Author key and timestamp written as created-by and created-on on every imported test case
     * and its history entry; they stay null unless the setters are called.
     */
    private String userKey;
    private Date createdDate;

    /**
     * Project defaults loaded lazily on first need and reused for all later test cases and later
     * importData calls.
     */
    private OptionValueEntity defaultTestCaseStatus;
    private OptionValueEntity defaultTestCasePriority;
    /**
     * Replaced by a fresh instance at each importData call; the helpers below report parsing
     * errors and counts into it.
     */
    private ImportResults importResults;

    private BriledexTestsImporter(KeyGeneratorService keyGeneratorService, UserManager userManager, IssueManager issueManager) {
        this.keyGeneratorService = keyGeneratorService;
        this.userManager = userManager;
        this.issueManager = issueManager;
    }

    public static BriledexTestsImporter create(KeyGeneratorService keyGeneratorService, UserManager userManager, IssueManager issueManager) {
        return new BriledexTestsImporter(keyGeneratorService, userManager, issueManager);
    }

    public BriledexTestsImporter setImportConfiguration(ImportConfig importConfiguration) {
        this.importConfiguration = importConfiguration;
        return this;
    }

    public BriledexTestsImporter setActiveObjects(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
        return this;
    }


    public ImportResults importData(ProjectRoot projectRoot) {
        return importData(projectRoot, null);
    }

    /**
     * When testCaseImport is given, it is saved once with the total before the loop and again
     * after each element with the processed count, so progress also rises for skipped elements.
     */
    public ImportResults importData(ProjectRoot projectRoot, TestCaseImport testCaseImport) {

        if (testCaseImport != null) {
            testCaseImport.setTotalTestCases(projectRoot.testCases.size());
            testCaseImport.save();
        }

        importResults = new ImportResults();

        // A null destinationFolderId means no destination folder is passed to the folders builder.
        FolderEntity destinationFolder = importConfiguration.destinationFolderId == null ? null :
                activeObjects.get(FolderEntity.class, importConfiguration.destinationFolderId);

        // The folder index is built from the database, the XML folders and the test cases' own
        // folder values before any case is imported, so getOrCreateFolder can resolve each path
        // against it.
        FoldersBuilder foldersBuilder = FoldersBuilder.create(importConfiguration.projectId, projectRoot.folders)
                .setActiveObject(activeObjects)
                .setDestinationFolder(destinationFolder)
                .createFolderIndexFromDatabase()
                .createFolderIndexFromXml()
                .createFolderIndexFromCSV(projectRoot.testCases);

        TraceLinksBuilder traceLinksBuilder =
                TraceLinksBuilder.create(activeObjects, issueManager, importConfiguration);

        ConfluencePageLinksBuilder confluencePageLinksBuilder =
                ConfluencePageLinksBuilder.create(activeObjects, importConfiguration);

        LabelsBuilder labelsBuilder = LabelsBuilder.create(activeObjects, importConfiguration);
        TestDataSetBuilder testDataSetBuilder = TestDataSetBuilder.create(activeObjects, importConfiguration);
        TestCaseParametersBuilder testCaseParametersBuilder = TestCaseParametersBuilder.create(activeObjects);
        TestScriptsBuilder testScriptsBuilder =
                TestScriptsBuilder.create(activeObjects, importConfiguration, importResults);

        // All keys are reserved up front, one per element, and taken in order; an element rejected
        // by validation still uses up its key.
        Iterator<String> keyIterator = Arrays.asList(keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_CASE,
                importConfiguration.projectId, projectRoot.testCases.size())).iterator();

        for (TestCaseElement testCaseElement : projectRoot.testCases) {
            importSingleTestCase(foldersBuilder, traceLinksBuilder, confluencePageLinksBuilder, labelsBuilder,
                    testDataSetBuilder, testCaseParametersBuilder, testScriptsBuilder, keyIterator.next(), testCaseElement);

            if (testCaseImport != null) {
                testCaseImport.setImportedTestCases(importResults.getProcessedTestCaseCount());
                testCaseImport.save();
            }
        }

        return importResults;
    }

    private void importSingleTestCase(FoldersBuilder foldersBuilder, TraceLinksBuilder traceLinksBuilder,
                                      ConfluencePageLinksBuilder confluencePageLinksBuilder, LabelsBuilder labelsBuilder,
                                      TestDataSetBuilder testDataSetBuilder, TestCaseParametersBuilder testCaseParametersBuilder,
                                      TestScriptsBuilder testScriptsBuilder, String key, TestCaseElement testCaseElement) {
        // Name, key and the processed count are set before validation, so a validation failure is
        // reported under this element's name and key.
        importResults.setCurrentTestCaseName(getTestCaseName(testCaseElement));
        importResults.setCurrentTestCaseKey(key);
        importResults.countTestCaseAsProcessed();

        try {
            validateIfAllRequiredCustomFieldsAreProvided(testCaseElement.getCustomFields(), importConfiguration.projectId);
        } catch (RequiredCustomFieldsException e) {
            logger.error("Exception when importing test case", e);
            importResults.addRequiredCustomFieldsValidationError(
                    getTestCaseName(testCaseElement), e.getNamesOfNotProvidedRequiredCustomFields());
            // Parsing errors already recorded for this element are dropped, leaving only the
            // required-field error, and nothing is persisted for it.
            importResults.removeParsingErrorsOfCurrentTestCase();
            return;
        }

        // The entity is created first so the builders below can link their rows to it; the final
        // save after them persists the remaining fields.
        TestCaseEntity newTestCase = activeObjects.create(TestCaseEntity.class);

        newTestCase.setKey(key);
        newTestCase.setProjectId(importConfiguration.projectId);
        newTestCase.setName(getTestCaseName(testCaseElement));
        newTestCase.setEstimatedTime(convertLongValue(testCaseElement.getEstimatedTime()));
        newTestCase.setObjective(testCaseElement.getObjective());
        newTestCase.setPrecondition(testCaseElement.getPrecondition());
        newTestCase.setArchived(false);
        // Each helper from here on may add parsing errors for this element and falls back to null
        // or a default instead of aborting.
        newTestCase.setPriority(buildAndSavePriority(testCaseElement));

        saveTestCaseCustomFieldValues(newTestCase, testCaseElement.getCustomFields());

        // An invalid folder value reaches getOrCreateFolder as null after an INVALID_FOLDER error
        // is recorded.
        newTestCase.setFolder(foldersBuilder.getOrCreateFolder(checkFolderValue(testCaseElement)));
        newTestCase.setTestScript(testScriptsBuilder.build(testCaseElement).save().getTestScriptEntity());
        newTestCase.setStatus(buildAndSaveStatus(testCaseElement));
        newTestCase.setComponentId(getComponentId(testCaseElement));
        // The owner is stored as the given key only if a user exists for it; otherwise it is null
        // and an INVALID_USER error is recorded.
        newTestCase.setOwner(parseUser(testCaseElement.getOwner()));
        if(testCaseElement.getParamType() != null) {
            // valueOf throws IllegalArgumentException for a name not in ParamType. Such a case is
            // logged and imported without a param type.
            try {
                newTestCase.setParamType(TestCaseEntity.ParamType.valueOf(testCaseElement.getParamType()));
            } catch (IllegalArgumentException e) {
                logger.error("Unknown parameter type when importing test case", e);
            }
        }

        // The builders are shared across elements, so each is rebuilt from this element before it
        // is saved against the new test case.
        labelsBuilder.build(testCaseElement).save(newTestCase);
        testDataSetBuilder.build(testCaseElement).save(newTestCase);
        testCaseParametersBuilder.build(testCaseElement).save(newTestCase);
        traceLinksBuilder.build(testCaseElement, importResults, newTestCase).save();
        confluencePageLinksBuilder.build(testCaseElement).save(newTestCase);


        newTestCase.setCreatedBy(userKey);
        newTestCase.setCreatedOn(createdDate);
        // Every imported case starts as the latest version, with major version 1.
        newTestCase.setLatestVersion(true);
        newTestCase.setMajorVersion(1);
        newTestCase.save();

        // History is written after the save so that it refers to the persisted entity.
        handleChangeHistory(newTestCase, userKey, createdDate);

        // This is reached only when nothing above throws, so the imported count can trail the
        // processed count.
        importResults.countTestCaseAsImported();
    }

    private String getTestCaseName(TestCaseElement testCaseElement) {
        // Names longer than 255 characters are cut: a 300-character name keeps its first 255
        // characters, and a shorter name is returned whole.
        int textLength = Math.min(testCaseElement.getName().length(), 255);
        return testCaseElement.getName().substring(0, textLength);
    }

    /**
     * Returns the key itself, not the user, once the user manager or the cache confirms it; null
     * or empty input gives null without recording an error.
     */
    private String parseUser(String userKey) {
        if (userKey == null || userKey.isEmpty()) {
            return null;
        }

        ApplicationUser user = foundUsers.containsKey(userKey) ? foundUsers.get(userKey) : userManager.getUserByKey(userKey);

        if (user == null) {
            importResults.addParsingError("owner", userKey, ErrorMessage.INVALID_USER);
            return null;
        }

        if (!foundUsers.containsKey(userKey)) {
            foundUsers.put(userKey, user);
        }

        return userKey;
    }

    /**
     * Accepts a value only if it has no leading slash, no trailing slash and no backslash.
     * "Suite/Login" passes, while "/Suite" and "Suite/" record INVALID_FOLDER and return null.
     * Null or empty values pass through unchanged.
     */
    private String checkFolderValue(TestCaseElement testCaseElement) {
        String folder = testCaseElement.getFolder();

        if (folder == null || folder.isEmpty() ||
                (!folder.startsWith("/") && !folder.endsWith("/") && !folder.contains("\\"))) {
            return folder;
        }

        importResults.addParsingError("folder", folder, ErrorMessage.INVALID_FOLDER);
        return null;
    }

    /**
     * Plain numbers are truncated to a long as they stand, so "90.7" gives 90. The hh:mm form
     * becomes milliseconds: "2:30" gives (2*3600 + 30*60)*1000 = 9000000. Any other text records
     * INVALID_TIME and gives null, and null or empty input also gives null.
     */
    private Long convertLongValue(String estimatedTime) {
        if (estimatedTime == null || estimatedTime.isEmpty()) {
            return null;
        }

        if (numberRegex.matcher(estimatedTime).matches()) {
            return Double.valueOf(estimatedTime).longValue();

        }

        Matcher matcher = hourMinuteRegex.matcher(estimatedTime);
        if (matcher.matches()) {

            int hours = Integer.parseInt(matcher.group(1));
            int minutes = Integer.parseInt(matcher.group(2));
            return (long) ((hours * 60 * 60 + minutes * 60) * 1000);

        }

        importResults.addParsingError("estimatedTime", estimatedTime, ErrorMessage.INVALID_TIME);
        return null;
    }

    /**
     * Writes a CREATE history entry only for entity types carrying SaveHistory, using the
     * annotation's source value for the entry.
     */
    private void handleChangeHistory(TestCaseEntity testCaseEntity, String userKey, Date date) {
        if (!testCaseEntity.getEntityType().isAnnotationPresent(SaveHistory.class)) {
            return;
        }

        ChangeHistoryHandler changeHistoryHandler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.CREATE);
        SaveHistory annotation = testCaseEntity.getEntityType().getAnnotation(SaveHistory.class);
        changeHistoryHandler.saveChangeHistory(annotation.source(), userKey, testCaseEntity, date);

    }

    /**
     * Finds the element's component by its position among the configured mapping names and returns
     * that mapping's match. No mappings, no matching name or a null mapping entry each give null.
     */
    private String getComponentId(TestCaseElement testCaseElement) {
        List<GenericDataElement> componentsConfig = importConfiguration.dataMappings.components;
        List<String> componentsConfigNames = BuilderUtils.getStringListBasedOnObjectAttribute(componentsConfig);

        if(componentsConfigNames.isEmpty()){
            return null;
        }

        final int componentPosition = componentsConfigNames.indexOf(testCaseElement.getComponent());
        if (componentPosition < 0) {
            return null;
        }
        GenericDataElement componentConfig = componentsConfig.get(componentPosition);

        if(componentConfig == null) {
            return null;
        }

        return componentConfig.match;
    }

    /**
     * An unmapped status, or a mapped id not found in this project, falls back to the project's
     * default status. The mapping's match holds the option id as text and is parsed with
     * Integer.valueOf.
     */
    private OptionValueEntity buildAndSaveStatus(TestCaseElement testCaseElement) {
        List<GenericDataElement> statusesConfig = importConfiguration.dataMappings.statuses;
        final List<String> statusConfigNames = BuilderUtils.getStringListBasedOnObjectAttribute(statusesConfig);

        final int statusPosition = statusConfigNames.indexOf(testCaseElement.getStatus());

        if (statusPosition < 0) {
            return getDefaultTestCaseStatus();
        } else {
            GenericDataElement statusConfig = statusesConfig.get(statusPosition);

            final OptionValueEntity[] foundStatuses =
                    activeObjects.find(OptionValueEntity.class,
                            Query.select().where("PROJECT_ID = ? AND ID = ?", importConfiguration.projectId, Integer.valueOf(statusConfig.match)));

            return foundStatuses.length == 0 ?
                    getDefaultTestCaseStatus() :
                    foundStatuses[0];
        }
    }

    /**
     * With no priority mappings configured, the element's priority is looked up by name among the
     * project's priority options. Otherwise it goes through the mapping as status does, falling
     * back to the default priority.
     */
    private OptionValueEntity buildAndSavePriority(TestCaseElement testCaseElement) {
        List<GenericDataElement> prioritiesConfig = importConfiguration.dataMappings.priorities;

        if (prioritiesConfig.isEmpty()) {
            return getTestCasePriority(testCaseElement.getPriority());
        }

        final List<String> priorityConfigNames = BuilderUtils.getStringListBasedOnObjectAttribute(prioritiesConfig);

        final int priorityPosition = priorityConfigNames.indexOf(testCaseElement.getPriority());

        if (priorityPosition < 0) {
            return getDefaultTestCasePriority();
        } else {
            GenericDataElement priorityConfig = prioritiesConfig.get(priorityPosition);

            final OptionValueEntity[] foundPriorities =
                    activeObjects.find(OptionValueEntity.class,
                            Query.select().where("PROJECT_ID = ? AND ID = ?", importConfiguration.projectId, Integer.valueOf(priorityConfig.match)));

            return foundPriorities.length == 0 ?
                    getDefaultTestCasePriority() :
                    foundPriorities[0];
        }

    }

    /**
     * Takes the first priority option of this project with exactly this name, or the default
     * priority when none matches.
     */
    private OptionValueEntity getTestCasePriority(String priorityName) {

        Query query = Query.select();

        query = query.where("PROJECT_ID = ? AND NAME = ? AND GROUP = ?",
                importConfiguration.projectId, priorityName, OptionValueEntity.Group.TEST_CASE_PRIORITY);

        OptionValueEntity[] priorities = activeObjects.find(OptionValueEntity.class, query);

        if (priorities.length == 0) {
            return getDefaultTestCasePriority();
        } else {
            return priorities[0];
        }
    }

    private OptionValueEntity getDefaultTestCaseStatus() {
        if (defaultTestCaseStatus != null) {
            return defaultTestCaseStatus;
        }

        defaultTestCaseStatus = getDefaultOptionValueByGroup(OptionValueEntity.Group.TEST_CASE_STATUS);
        return defaultTestCaseStatus;
    }

    private OptionValueEntity getDefaultTestCasePriority() {
        if (defaultTestCasePriority != null) {
            return defaultTestCasePriority;
        }

        defaultTestCasePriority = getDefaultOptionValueByGroup(OptionValueEntity.Group.TEST_CASE_PRIORITY);
        return defaultTestCasePriority;
    }

    /**
     * Returns the first option of the given group in this project that is flagged as default.
     */
    private OptionValueEntity getDefaultOptionValueByGroup(OptionValueEntity.Group GROUP) {
        OptionValueEntity[] optionValueEntities = activeObjects.find(OptionValueEntity.class,
                Query.select().where("PROJECT_ID = ? AND GROUP = ? AND DEFAULT = ?",
                        importConfiguration.projectId, GROUP, Boolean.TRUE));

        return optionValueEntities[0];
    }

    public BriledexTestsImporter setUserKey(String userKey) {
        this.userKey = userKey;
        return this;
    }

    public BriledexTestsImporter setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    /**
     * A new CustomFieldsBuilder is made for each test case; it builds the values from the
     * element's fields, and each value is then linked to the test case and saved.
     */
    private void saveTestCaseCustomFieldValues(TestCaseEntity testCase, List<CustomFieldElement> customFieldElements) {
        List<CustomFieldValueEntity> testCaseCustomFieldValues = CustomFieldsBuilder.create(activeObjects, importConfiguration, importResults)
                .build(customFieldElements, CustomFieldEntity.CustomFieldCategory.TEST_CASE).getCustomFieldValues();

        for (CustomFieldValueEntity customFieldValue : testCaseCustomFieldValues) {
            customFieldValue.setTestCase(testCase);
            customFieldValue.save();
        }
    }

    /**
     * The validator receives a predicate that, given one required custom field, tells whether the
     * element supplies a usable value for it; importSingleTestCase catches
     * RequiredCustomFieldsException around this call.
     */
    private void validateIfAllRequiredCustomFieldsAreProvided(List<CustomFieldElement> customFieldElements, Integer projectId) {
        CustomFieldValueValidatorService customFieldValueValidatorService = new CustomFieldValueValidatorService(activeObjects);
        customFieldValueValidatorService.validateIfAllRequiredCustomFieldsAreProvidedForTestCase(projectId,
                (requiredCustomField) -> isAllRequiredCustomFieldHasValue(requiredCustomField, customFieldElements));
    }

    /**
     * Blank values are skipped, and the first remaining element with the field's name decides: its
     * value must suit the field type. If no such element exists the result is false.
     */
    private boolean isAllRequiredCustomFieldHasValue(CustomFieldEntity requiredCustomField, List<CustomFieldElement> customFieldElements) {
        return customFieldElements.stream()
                .filter(customFieldElement -> StringUtils.isNotBlank(customFieldElement.getValue()))
                .filter(value -> matchesByName(requiredCustomField, value))
                .findFirst()
                .map(value -> hasValidInput(requiredCustomField, value))
                .orElse(false);
    }

    private boolean matchesByName(CustomFieldEntity customField, CustomFieldElement customFieldValue) {
        // Names are compared exactly, so a difference in case does not match.
        return customFieldValue.getName().equals(customField.getName());
    }

    /**
     * Checkbox values must parse as booleans, number and decimal values as numbers, and date
     * values as dates. Any other type accepts the value, which is already known to be non-blank.
     */
    private boolean hasValidInput(CustomFieldEntity customField, CustomFieldElement customFieldValue) {
        CustomFieldEntity.CustomFieldType type = customField.getType();
        if (CustomFieldEntity.CustomFieldType.CHECKBOX.equals(type)) {
            return customFieldValue.canParseBoolean();
        } else if (CustomFieldEntity.CustomFieldType.NUMBER.equals(type) || CustomFieldEntity.CustomFieldType.DECIMAL.equals(type)) {
            return customFieldValue.canParseNumber();
        } else if (CustomFieldEntity.CustomFieldType.DATE.equals(type)) {
            return customFieldValue.canParseDate();
        }

        return true;
    }


}
