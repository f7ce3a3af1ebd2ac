/*
 * Turns a list of test case entities into an export model (a ProjectRoot of test case and folder
 * elements) and hands it to a format-specific exporter that writes an XML, PDF or XLS file.
 * Callers obtain an instance from create(), then chain the setters that supply components, issues,
 * users, the Confluence app link, the expanded-step facade, the temp directory and the timezone
 * offset, since the conversion code reads those fields directly. An export first converts every
 * test case; while resolving folder paths it fills the shared folder index, which is then turned
 * into a sorted folder list. Each test case conversion delegates to helpers for parameters, test
 * data, custom fields, scripts, trace links, page links and attachments.
 */
package com.briledex.testmanager.importer.kanoahtests;

import com.zaldaria.atm.fileimporter.ValuesFormatter;
import com.zaldaria.atm.fileimporter.elements.AttachmentElement;
import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.IssueElement;
import com.zaldaria.atm.fileimporter.elements.PageLinkElement;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseFolderElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseParameterElement;
import com.zaldaria.atm.fileimporter.elements.TestDataElement;
import com.zaldaria.atm.fileimporter.elements.TestDataWrapperElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.sal.api.net.ResponseStatusException;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimaps;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueComparator;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.ConfluenceAppLink;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.ws.rs.core.Response;

import org.jetbrains.annotations.NotNull;

public class BriledexTestsExporter {

    private static final Logger.Log logger = LogUtils.getLog(BriledexTestsExporter.class);

    /**
     * Title given to a page link whose page id is absent from the map returned by the title
     * lookup.
     */
    private static final String TEXT_PAGE_NOT_FOUND = "Page not found. It may have been deleted or you don't have permission to view it.";
    /**
     * Title given to every page of a test case when the lookup fails with a non-401 response
     * status or any other exception.
     */
    private static final String TEXT_UNEXPECTED_EXCEPTION = "Wiki Page - Failed to load page. Check your application link configuration.";
    /**
     * Title given to every page of a test case when the lookup needs credentials or answers with
     * HTTP 401.
     */
    private static final String TEXT_AUTH_EXCEPTION = "Wiki Page - Authenticate to see additional information.";

    /**
     * Maps each full slash-joined folder path seen during conversion to that folder's index.
     * buildTestCasePath fills it and convertFolderMapToXmlElement reads it, so folders only show
     * up after test cases have been converted; the first index stored for a path is kept.
     */
    private final Map<String, Integer> folderIndex = new HashMap<>();
    private ProjectRoot projectRoot;
    private List<TestCaseEntity> testCaseEntityList;
    /**
     * Components grouped by component id, built by addComponents and read by getComponentName.
     */
    private ImmutableListMultimap<Long, ProjectComponent> componentsIndex;
    private File fileTempDir;
    /**
     * Keyed by the issue id stored on each trace link; createIssuesElement drops links whose id
     * has no entry here.
     */
    private Map<String, MutableIssue> issuesIndex;
    /**
     * Keyed by user key; getUserName falls back to the key itself when a user has no entry here.
     */
    private Map<String, ApplicationUser> usersIndex;
    private ValuesFormatter valuesFormatter;
    private ConfluenceAppLink confluenceAppLink;
    private ExpandedStepFacade expandedStepFacade;
    /**
     * Passed only to the formatting of DATE custom field values; stays null unless
     * setTimeZoneOffset is called.
     */
    private Integer timezoneOffset;

    /**
     * Instances come only from create(), which sets up the root model and the formatter that later
     * steps depend on.
     */
    private BriledexTestsExporter() {
    }

    /**
     * Sets the model version to "1.0" and creates the shared ValuesFormatter, which addExportDate
     * and the custom field conversion use, so the other setters are only valid on an instance made
     * here.
     */
    public static BriledexTestsExporter create(List<TestCaseEntity> testCaseEntities) {
        BriledexTestsExporter briledexTestsExporter = new BriledexTestsExporter();
        briledexTestsExporter.testCaseEntityList = testCaseEntities;
        briledexTestsExporter.projectRoot = new ProjectRoot();
        briledexTestsExporter.projectRoot.modelVersion = "1.0";
        briledexTestsExporter.valuesFormatter = new ValuesFormatter();
        return briledexTestsExporter;
    }


    /**
     * Sorts the list in place, by step group id first and by step index second. When either step
     * has no group, the group comparison is skipped and only the indexes decide; e.g. group
     * 1/index 2 sorts before group 2/index 0, while two ungrouped steps with indexes 3 and 1 end
     * up as 1, 3.
     */
    private static void orderExpandedStepDTOsByIndex(List<ExpandedStepDTO> expandedStepDTOs) {
        expandedStepDTOs.sort((s1, s2) -> {
            int i = 0;
            if (s1.getStepGroup() != null && s2.getStepGroup() != null) {
                i = Integer.compare(s1.getStepGroup().getID(), s2.getStepGroup().getID());
            }
            if (i == 0) {
                i = Integer.compare(s1.getIndex(), s2.getIndex());
            }
            return i;
        });
    }

    /**
     * Gives the index of a value's custom field, treating a null index as 0, for use as a sort
     * key.
     */
    @NotNull
    private static Function<CustomFieldValueEntity, Integer> customFieldComparator() {
        return o -> o.getCustomField().getIndex() == null ? 0 : o.getCustomField().getIndex();
    }

    public BriledexTestsExporter addProjectId(Integer projectId) {
        this.projectRoot.projectId = projectId;
        return this;
    }

    public BriledexTestsExporter addProjectKey(String projectKey) {
        this.projectRoot.projectKey = projectKey;
        return this;
    }

    public BriledexTestsExporter addExportDate(Date exportDate) {
        // The date is stored as already-formatted text, using the formatter created in create().
        this.projectRoot.exportDate = this.valuesFormatter.formatDateTime(exportDate);
        return this;
    }

    public BriledexTestsExporter addJiraVersion(String jiraVersion) {
        this.projectRoot.jiraVersion = jiraVersion;
        return this;
    }

    /**
     * Groups the components by id with Guava's Multimaps.index; components that share an id keep
     * their input order, and getComponentName uses only the first of them.
     */
    public BriledexTestsExporter addComponents(Collection<ProjectComponent> components) {
        this.componentsIndex = Multimaps.index(components, new com.google.common.base.Function<ProjectComponent, Long>() {
            @Override
            public Long apply(ProjectComponent projectComponent) {
                return projectComponent.getId();
            }
        });
        return this;
    }

    public BriledexTestsExporter setIssuesIndex(Map<String, MutableIssue> issuesIndex) {
        this.issuesIndex = issuesIndex;
        return this;
    }

    public BriledexTestsExporter setUsersIndex(Map<String, ApplicationUser> usersIndex) {
        this.usersIndex = usersIndex;
        return this;
    }

    public BriledexTestsExporter setConfluenceAppLink(ConfluenceAppLink confluenceAppLink) {
        this.confluenceAppLink = confluenceAppLink;
        return this;
    }

    /**
     * Only the PDF export is given an attachment service; XML and XLS pass null.
     */
    public File exportFileToXml() throws IOException {
        return exportFile(ExporterByFormat.XML, null);
    }

    public File exportFileToPdf(AttachmentService attachmentService) throws IOException {
        return exportFile(ExporterByFormat.PDF, attachmentService);
    }

    public File exportFileToXls() {
        return exportFile(ExporterByFormat.XLS, null);
    }

    /**
     * Test cases have to be converted before folders, because converting them is what fills
     * folderIndex through buildTestCasePath.
     */
    private File exportFile(ExporterByFormat exporter, AttachmentService attachmentService) {
        this.projectRoot.testCases = convertTestCasesToXmlElement(exporter);
        this.projectRoot.folders = convertFolderMapToXmlElement();

        return exporter.export(projectRoot, fileTempDir, attachmentService);
    }

    /**
     * Emits one folder element per recorded path, sorted in plain lexicographic String order so
     * that a path always precedes its longer extensions, e.g. "A" before "A/B". Keys are escaped
     * for output only; the index lookup still uses the unescaped key.
     */
    private List<TestCaseFolderElement> convertFolderMapToXmlElement() {
        List<TestCaseFolderElement> folderIndexElement = new ArrayList<>();
        ArrayList<String> folderKeys = new ArrayList<>(folderIndex.keySet());

        Collections.sort(folderKeys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        ValuesFormatter valuesFormatter = new ValuesFormatter();
        for (String key : folderKeys) {
            folderIndexElement.add(new TestCaseFolderElement(valuesFormatter.escapeText(key), folderIndex.get(key)));
        }

        return folderIndexElement;
    }

    protected List<TestCaseElement> convertTestCasesToXmlElement(ExporterByFormat exporter) {
        List<TestCaseElement> testCaseElements = new ArrayList<>(testCaseEntityList.size());
        // For PDF, user keys are turned into display names; for XML and XLS they stay raw. This
        // covers the owner, user-list custom fields and step custom fields.
        com.google.common.base.Function<String, String> userResolver = userKey -> exporter.equals(ExporterByFormat.PDF) ? getUserName(userKey) : userKey;

        testCaseEntityList.stream().forEach(testCaseEntity -> {

            TestCaseElement testCaseElement = new TestCaseElement();
            testCaseElement.setId(testCaseEntity.getID());
            testCaseElement.setKey(testCaseEntity.getKey());
            testCaseElement.setMajorVersion(testCaseEntity.getMajorVersion());
            testCaseElement.setName(testCaseEntity.getName());
            // closeUnclosedTags rewrites HTML line-break tags into self-closed form in every
            // rich-text field copied below.
            testCaseElement.setObjective(closeUnclosedTags(testCaseEntity.getObjective()));
            testCaseElement.setPrecondition(closeUnclosedTags(testCaseEntity.getPrecondition()));
            // Besides returning the slash-joined path, this records the folder and each of its
            // ancestors in folderIndex.
            testCaseElement.setFolder(buildTestCasePath(testCaseEntity.getFolder()));
            testCaseElement.setStatus(testCaseEntity.getStatus() == null ? null : testCaseEntity.getStatus().getName());
            testCaseElement.setPriority(testCaseEntity.getPriority() == null ? null : testCaseEntity.getPriority().getName());
            testCaseElement.setComponent(getComponentName(testCaseEntity.getComponentId()));
            testCaseElement.setEstimatedTime(testCaseEntity.getEstimatedTime() == null ? null : testCaseEntity.getEstimatedTime().toString());
            testCaseElement.getLabels().addAll(getLabelsNames(testCaseEntity.getLabels()));
            if (testCaseEntity.getParamType() != null) {
                testCaseElement.setParamType(testCaseEntity.getParamType().toString());
            }
            // The wrapper list is set only when at least one test data entity exists; otherwise
            // the element keeps its default.
            List<TestDataWrapperElement> testData = getTestData(testCaseEntity.getTestData());
            if (!testData.isEmpty()) {
                testCaseElement.setTestDataWrapper(testData);
            }
            testCaseElement.setTestCaseParameterElements(createTestCaseParameterElements(testCaseEntity.getParameters()));
            testCaseElement.setCustomFields(createCustomFieldsElement(testCaseEntity.getCustomFieldValues(), userResolver));
            testCaseElement.setTestScriptElement(createTestScriptElement(testCaseEntity, exporter, userResolver));
            testCaseElement.setIssues(createIssuesElement(testCaseEntity.getTraceLinks()));
            testCaseElement.setConfluencePageLinks(createPageLinksElement(testCaseEntity.getConfluencePageLinks()));
            testCaseElement.setAttachments(createAttachmentsElement(testCaseEntity.getAttachments()));
            testCaseElement.setOwner(userResolver.apply(testCaseEntity.getOwner()));
            // Creator and updater are resolved to display names whatever the export format, unlike
            // the owner above.
            testCaseElement.setCreatedBy(getUserName(testCaseEntity.getCreatedBy()));
            // Stored timestamps are treated as UTC, converted to local time and then formatted.
            testCaseElement.setCreatedOn(testCaseEntity.getCreatedOn() == null ? null : valuesFormatter.formatDateTimeFromUTC(DateUtils.fromUTCToLocalTime(testCaseEntity.getCreatedOn())));
            testCaseElement.setUpdatedBy(getUserName(testCaseEntity.getUpdatedBy()));
            testCaseElement.setUpdatedOn(testCaseEntity.getUpdatedOn() == null ? null : valuesFormatter.formatDateTimeFromUTC(DateUtils.fromUTCToLocalTime(testCaseEntity.getUpdatedOn())));

            testCaseElements.add(testCaseElement);
        });

        return testCaseElements;
    }

    /**
     * A null array gives null and an empty array gives an empty list, so the output keeps "absent"
     * apart from "empty". The attachment, page link and issue helpers follow the same pattern.
     */
    private List<TestCaseParameterElement> createTestCaseParameterElements(TestCaseParameterEntity[] parameters) {
        if (parameters == null) {
            return null;
        }
        if (parameters.length == 0) {
            return new ArrayList<>();
        }
        List<TestCaseParameterElement> testCaseParameterElements = new ArrayList<>();
        for (TestCaseParameterEntity parameter : parameters) {
            TestCaseParameterElement testCaseParameterElement = new TestCaseParameterElement();
            testCaseParameterElement.setName(parameter.getName());
            testCaseParameterElement.setDefaultValue(parameter.getDefaultValue());
            testCaseParameterElement.setIndex(parameter.getIndex());
            testCaseParameterElements.add(testCaseParameterElement);
        }
        return testCaseParameterElements;

    }

    /**
     * Produces one wrapper per test data entity and one TestDataElement per entry inside it; a
     * null array gives an empty list.
     */
    private List<TestDataWrapperElement> getTestData(TestDataEntity[] testDataEntities) {

        List<TestDataWrapperElement> testDataWrapperElements = new ArrayList<>();

        if (testDataEntities != null) {

            for (TestDataEntity testDataEntity : testDataEntities) {

                TestDataWrapperElement testDataWrapperElement = new TestDataWrapperElement();
                testDataWrapperElements.add(testDataWrapperElement);

                for (TestDataEntryEntity testDataEntryEntity : testDataEntity.getEntries()) {

                    TestDataElement testDataElement = new TestDataElement();
                    testDataElement.setName(testDataEntryEntity.getName());
                    testDataElement.setIndex(testDataEntryEntity.getIndex());

                    // An entry linked to a data set item is written as type "data_set", with the
                    // item name as its value and the data set name when there is one. Any other
                    // entry is "free_text_input" with its raw value.
                    if (testDataEntryEntity.getDataSetItem() != null) {
                        if (testDataEntryEntity.getDataSetItem().getDataSet() != null) {
                            testDataElement.setDataSetName(testDataEntryEntity.getDataSetItem().getDataSet().getName());
                        }
                        testDataElement.setType("data_set");
                        testDataElement.setValue(testDataEntryEntity.getDataSetItem().getName());
                    } else {
                        testDataElement.setType("free_text_input");
                        testDataElement.setValue(testDataEntryEntity.getValue());
                    }

                    testDataWrapperElement.getTestData().add(testDataElement);
                }
            }
        }

        return testDataWrapperElements;
    }

    /**
     * A null key gives null, and a key missing from usersIndex is returned unchanged, so the
     * output shows the raw key instead of a name.
     */
    private String getUserName(String userKey) {
        if (userKey == null) {
            return null;
        }
        ApplicationUser applicationUser = usersIndex.get(userKey);
        return applicationUser == null ? userKey : applicationUser.getDisplayName();
    }

    private List<AttachmentElement> createAttachmentsElement(AttachmentEntity[] attachments) {
        if (attachments == null) {
            return null;
        }
        if (attachments.length == 0) {
            return new ArrayList<>();
        }

        List<AttachmentElement> attachmentElements = new ArrayList<>();

        for (AttachmentEntity attachment : attachments) {
            AttachmentElement attachmentElement = new AttachmentElement();
            attachmentElement.setName(attachment.getName());
            attachmentElements.add(attachmentElement);
        }
        return attachmentElements;
    }

    private List<PageLinkElement> createPageLinksElement(ConfluencePageLinkEntity[] confluencePageLinks) {
        if (confluencePageLinks == null) {
            return null;
        }
        if (confluencePageLinks.length == 0) {
            return new ArrayList<>();
        }

        List<PageLinkElement> pageLinkElements = new ArrayList<>();

        // Lists.transform returns a lazy view, so the page id getter runs again each time the list
        // is read, both by the lookup and by titlesForException.
        List<String> pageIds = Lists.transform(Arrays.asList(confluencePageLinks), new com.google.common.base.Function<ConfluencePageLinkEntity, String>() {
            @Override
            public @Nullable String apply(@Nullable ConfluencePageLinkEntity confluencePageLinkEntity) {
                return confluencePageLinkEntity.getPageId();
            }
        });
        Map<String, Map<String, Object>> pageTitles;
        // A failed lookup doesn't stop the export: every page id is mapped to an explanatory title
        // instead.
        try {
            pageTitles = this.confluenceAppLink.getTitlesForPages(pageIds);
        } catch (CredentialsRequiredException e) {
            pageTitles = titlesForException(pageIds, TEXT_AUTH_EXCEPTION);
        } catch (ResponseStatusException e) {
            // An HTTP 401 status is handled like missing credentials; any other status gets the
            // generic failure text.
            if (Response.Status.UNAUTHORIZED.equals(Response.Status.fromStatusCode(e.getResponse().getStatusCode()))) {
                pageTitles = titlesForException(pageIds, TEXT_AUTH_EXCEPTION);
            } else {
                pageTitles = titlesForException(pageIds, TEXT_UNEXPECTED_EXCEPTION);
            }
        } catch (Exception e) {
            pageTitles = titlesForException(pageIds, TEXT_UNEXPECTED_EXCEPTION);
        }

        for (ConfluencePageLinkEntity pageLinkEntity : confluencePageLinks) {
            PageLinkElement pageLinkElement = new PageLinkElement();
            pageLinkElement.setPageId(pageLinkEntity.getPageId());
            pageLinkElement.setAppId(pageLinkEntity.getAppId());

            // The lookup result is read through a raw Map, and only its "title" entry is used; an
            // id missing from the result gets the not-found text.
            Map page = pageTitles.get(pageLinkEntity.getPageId());
            if (page != null) {
                pageLinkElement.setTitle((String) page.get("title"));
            } else {
                pageLinkElement.setTitle(TEXT_PAGE_NOT_FOUND);
            }
            pageLinkElements.add(pageLinkElement);
        }
        return pageLinkElements;
    }

    /**
     * Builds the same shape as a successful lookup, one single-entry map with the given message as
     * "title" per page id, so the loop in createPageLinksElement handles both cases alike.
     */
    private Map<String, Map<String, Object>> titlesForException(List<String> pageIds, String message) {
        Map<String, Map<String, Object>> pageTitles = new HashMap<>();

        for (String pageId : pageIds) {
            pageTitles.put(pageId, ImmutableMap.of("title", message));
        }
        return pageTitles;
    }

    /**
     * Trace links whose issue id isn't in issuesIndex are skipped, so the result can be shorter
     * than the array, or empty even for a non-empty array.
     */
    private List<IssueElement> createIssuesElement(TraceLinkEntity[] traceLinks) {
        if (traceLinks == null) {
            return null;
        }
        if (traceLinks.length == 0) {
            return new ArrayList<>();
        }

        List<IssueElement> issueElements = new ArrayList<>();

        for (TraceLinkEntity traceLink : traceLinks) {
            MutableIssue issue = issuesIndex.get(traceLink.getIssueId());
            if (issue != null) {
                IssueElement issueElement = new IssueElement();
                issueElement.setKey(issue.getKey());
                issueElement.setSummary(issue.getSummary());
                issueElements.add(issueElement);
            }
        }
        return issueElements;
    }

    /**
     * Builds the path recursively from the root down: a root folder "A" with child "B" gives
     * "A/B". Because each ancestor is resolved by its own call, "A" is recorded in folderIndex as
     * well as "A/B".
     */
    private String buildTestCasePath(FolderEntity testCaseFolder) {
        if (testCaseFolder == null) {
            return null;
        } else {
            String path = testCaseFolder.getName();
            if (testCaseFolder.getParent() != null) {
                path = buildTestCasePath(testCaseFolder.getParent()) + "/" + path;
            }

            // Only the first index seen for a path is stored; a later folder with the same path
            // but another index doesn't replace it.
            if (folderIndex.get(path) == null) {
                folderIndex.put(path, testCaseFolder.getIndex());
            }

            return path;
        }
    }

    private String getComponentName(String componentId) {
        if (componentId == null) {
            return null;
        }
        // The id text is parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException. An id with no components yields an empty list, which gives null.
        ImmutableList<ProjectComponent> components = componentsIndex.get(Long.valueOf(componentId));
        if (components == null || components.isEmpty()) {
            return null;
        } else {
            return components.get(0).getName();
        }
    }

    /**
     * A null array gives an empty list; otherwise a lazy Guava view of the label names is
     * returned.
     */
    private List<String> getLabelsNames(LabelEntity[] labelEntities) {
        if (labelEntities == null) {
            return new ArrayList<>();
        }
        return Lists.transform(Arrays.asList(labelEntities), new com.google.common.base.Function<LabelEntity, String>() {
            @Override
            public String apply(LabelEntity s) {
                return s.getName();
            }
        });
    }

    /**
     * Sorts with CustomFieldValueComparator before converting. Arrays.asList is backed by the
     * passed array, so the caller's array is reordered too. A null or empty array gives an empty
     * list.
     */
    private List<CustomFieldElement> createCustomFieldsElement(CustomFieldValueEntity[] customFieldValues, com.google.common.base.Function<String, String> userResolver) {

        List<CustomFieldElement> customFields = new ArrayList<>();
        if (customFieldValues == null || customFieldValues.length == 0) {
            return new ArrayList<>();
        }

        List<CustomFieldValueEntity> customFieldValuesList = Arrays.asList(customFieldValues);
        Collections.sort(customFieldValuesList, new CustomFieldValueComparator());

        for (CustomFieldValueEntity customFieldValue : customFieldValuesList) {
            CustomFieldEntity customField = customFieldValue.getCustomField();

            CustomFieldElement customFieldElement = new CustomFieldElement();
            // Only the field name goes through escapeText; values are copied as they are apart
            // from the line-break rewrite in the default case.
            customFieldElement.setName(valuesFormatter.escapeText(customField.getName()));
            customFieldElement.setType(customField.getType().toString());

            switch (customField.getType()) {
                // Each typed case sets a value only when its typed column is non-null and
                // otherwise leaves it unset. The default case always copies the string value,
                // which may be null.
                case NUMBER:
                    if (!Objects.isNull(customFieldValue.getIntValue())) {
                        customFieldElement.setValue(customFieldValue.getIntValue().toString());
                    }
                    break;
                case DECIMAL:
                    if (!Objects.isNull(customFieldValue.getDecimalValue())) {
                        // Writes seven fraction digits with an English decimal point whatever the
                        // server locale, e.g. 1.5 becomes "1.5000000".
                        customFieldElement.setValue(customFieldValue.getDecimalValue() == null ? null : String.format(Locale.ENGLISH, "%.7f", customFieldValue.getDecimalValue()));
                    }
                    break;
                case DATE:
                    if (!Objects.isNull(customFieldValue.getDateValue())) {
                        // Date values are formatted with the offset from setTimeZoneOffset, which
                        // may be null.
                        customFieldElement.setValue(valuesFormatter.formatDateWithTimezone(customFieldValue.getDateValue(), timezoneOffset));
                    }
                    break;
                case CHECKBOX:
                    if (!Objects.isNull(customFieldValue.getBooleanValue())) {
                        customFieldElement.setValue(customFieldValue.getBooleanValue().toString());
                    }
                    break;
                case SINGLE_CHOICE_SELECT_LIST:
                    // For a single choice list the int column holds the id of the chosen option,
                    // which getSelectedOption maps back to its name.
                    if (!Objects.isNull(customFieldValue.getIntValue())) {
                        customFieldElement.setValue(getSelectedOption(customFieldValue));
                    }
                    break;
                case MULTI_CHOICE_SELECT_LIST:
                    if (!Objects.isNull(customFieldValue.getStringValue())) {
                        customFieldElement.setValue(getSelectedOptions(customFieldValue));
                    }
                    break;
                case USER_LIST:
                    if (!Objects.isNull(customFieldValue.getStringValue())) {
                        // The stored user key goes through userResolver, so only PDF shows a
                        // display name here.
                        customFieldElement.setValue(userResolver.apply(customFieldValue.getStringValue()));
                    }
                    break;
                default:
                    customFieldElement.setValue(closeUnclosedTags(customFieldValue.getStringValue()));
            }

            customFields.add(customFieldElement);
        }
        return customFields;
    }

    /**
     * Returns the name of the first option whose ID equals the stored int value, or null when no
     * option matches.
     */
    private String getSelectedOption(CustomFieldValueEntity customFieldValue) {
        CustomFieldOptionEntity[] options = customFieldValue.getCustomField().getOptions();
        return Arrays.stream(options)
                .filter(o -> o.getID() == customFieldValue.getIntValue())
                .findFirst()
                .map(CustomFieldOptionEntity::getName)
                .orElse(null);
    }

    /**
     * An option counts as selected when the stored string contains its id between dashes. For a
     * value containing "-3-" and "-7-", options 3 and 7 match, while option 13 needs "-13-"
     * itself. Names are joined with ", " in the order of the options array, not the stored order.
     */
    private String getSelectedOptions(CustomFieldValueEntity customFieldValue) {
        CustomFieldOptionEntity[] options = customFieldValue.getCustomField().getOptions();

        List<String> optionNames = new ArrayList<>();
        for (CustomFieldOptionEntity customFieldOption : options) {
            if (customFieldValue.getStringValue().contains("-" + customFieldOption.getID() + "-"))
                optionNames.add(customFieldOption.getName());
        }
        return Joiner.on(", ").join(optionNames);
    }

    /**
     * No script gives null. Plain text and BDD scripts copy their text; any other script type is
     * exported as steps from the expanded-step facade, which must be set beforehand.
     */
    private TestScriptElement createTestScriptElement(TestCaseEntity testCaseEntity, ExporterByFormat exporter, com.google.common.base.Function<String, String> userResolver) {
        TestScriptEntity testScriptEntity = testCaseEntity.getTestScript();
        if (testScriptEntity == null) {
            return null;
        }

        TestScriptElement testScriptElement = new TestScriptElement();

        if (testScriptEntity instanceof PlainTextScriptEntity) {
            testScriptElement.setType("plain");
            testScriptElement.setDetails(closeUnclosedTags(((PlainTextScriptEntity) testScriptEntity).getText()));
        } else if (testScriptEntity instanceof BDDScriptEntity) {
            testScriptElement.setType("bdd");
            testScriptElement.setDetails(closeUnclosedTags(((BDDScriptEntity) testScriptEntity).getText()));
        } else {
            testScriptElement.setType("steps");
            List<TestScriptStepElement> stepsElement = new ArrayList<>();

            List<ExpandedStepDTO> expandedStepDTOs;
            // The XML export expands steps without replacing parameters; PDF and XLS get steps
            // with parameters replaced.
            if (exporter.name().equals(ExporterByFormat.XML.name()))
                expandedStepDTOs = expandedStepFacade.expandByTestCaseIdWithoutReplaceParameters(testCaseEntity.getID()).getResult();
            else
                expandedStepDTOs = expandedStepFacade.expandByTestCaseId(testCaseEntity.getID()).getResult();

            // The expanded steps are sorted in place by group id and then index before being
            // converted.
            orderExpandedStepDTOsByIndex(expandedStepDTOs);

            for (ExpandedStepDTO step : expandedStepDTOs) {
                TestScriptStepElement stepElement = new TestScriptStepElement();
                stepElement.setIndex(step.getIndex());
                stepElement.setType(step.getType().name());
                stepElement.setDescription(closeUnclosedTags(step.getDescription()));
                stepElement.setTestData(closeUnclosedTags(step.getTestData()));
                stepElement.setExpectedResult(closeUnclosedTags(step.getExpectedResult()));
                // Step custom fields go through the same conversion, and the same user resolution,
                // as the test case's own fields.
                stepElement.setCustomFields(createCustomFieldsElement(step.getCustomFieldValues(), userResolver));
                stepsElement.add(stepElement);
            }
            testScriptElement.setSteps(stepsElement);
        }
        return testScriptElement;
    }

    public BriledexTestsExporter setFileTempDir(File fileTempDir) {
        this.fileTempDir = fileTempDir;
        return this;
    }

    /**
     * Rewrites "<br>", "<br  >" and forms with one attribute-like token such as "<br class=\"x\">"
     * to "<br/>". "<br/>" is left alone because "/" isn't matched, and so is a tag with two
     * space-separated tokens, since the second alternative allows only one leading whitespace.
     * Null stays null.
     */
    private String closeUnclosedTags(String input) {
        if (input == null)
            return null;
        return input.replaceAll("<br(\\s*|(\\s[\\w\\-=\"\']*))>", "<br/>");
    }

    public BriledexTestsExporter setExpandedStepFacade(ExpandedStepFacade expandedStepFacade) {
        this.expandedStepFacade = expandedStepFacade;
        return this;
    }

    /**
     * The offset affects only how DATE custom field values are formatted, not created or updated
     * timestamps or the export date.
     */
    public BriledexTestsExporter setTimeZoneOffset(Integer timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
        return this;
    }
}
