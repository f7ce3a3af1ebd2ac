/*
 * Reads, updates, deletes and attaches files to test plans, finding them by key or ID and
 * excluding archived plans from those lookups. Reads turn entities into field maps through a
 * mapper from EntityMapperFactory, built from the requested fields string. An update registers one
 * validator per editable field on the JSON model, merges custom field values, validates,
 * transforms, and passes the data to TestPlanService. Deletion and attachment are delegated to
 * TestPlanService.
 */
package com.briledex.testmanager.service.publicservice;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.dao.TestRunDAO;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.rules.EntityMapperFactory;
import com.briledex.testmanager.model.rules.FolderRules;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.TestPlanService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.service.validation.fieldvalidator.AllowedFieldsValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.CustomFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.FolderFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.IssueLinksFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.LabelsFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.OptionValueFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.TestRunsFieldValidator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestPlanPublicService {

    private final ActiveObjects activeObjects;
    private final EntityMapperFactory entityMapperFactory;
    private final TestPlanService testPlanService;
    private final CommonServices commonServices;
    private final FolderRules folderRules;
    private final TestRunDAO testRunDAO;

    @Autowired
    public TestPlanPublicService(ActiveObjects activeObjects, TestPlanService testPlanService,
                                 CommonServices commonServices, EntityMapperFactory entityMapperFactory, FolderRules folderRules, TestRunDAO testRunDAO) {
        this.activeObjects = activeObjects;
        this.testPlanService = testPlanService;
        this.commonServices = commonServices;
        this.entityMapperFactory = entityMapperFactory;
        this.folderRules = folderRules;
        this.testRunDAO = testRunDAO;
    }

    /**
     * A missing or archived key throws NotFoundException from loadTestPlan before any mapping
     * happens.
     */
    public Map<String, Object> getTestPlan(String testPlanKey, String fields) {
        TestPlanEntity testPlan = loadTestPlan(testPlanKey);

        return entityMapperFactory.createTestPlanEntityMapper(fields, testPlan).mapFields(testPlan);
    }

    public List<Map<String, Object>> getTestPlans(List<Integer> testPlanIds, String fields) {
        // The ID list and false for ARCHIVED are passed through QueryUtils to fill the IN list and
        // the archive filter; archived or unknown IDs are simply absent from the result rather
        // than raising NotFoundException.
        Query query = Query.select().where("ID IN (" + QueryUtils.queryPlaceholder(testPlanIds) + ") AND ARCHIVED = ?",
                QueryUtils.toParameterArray(testPlanIds, false));
        TestPlanEntity[] testPlans = activeObjects.find(TestPlanEntity.class, query);

        return entityMapperFactory.createTestPlanEntityMapper(fields, testPlans).mapAll(testPlans);
    }

    public ServiceResult updateTestPlan(String key, JsonModel testPlanJsonModel) {
        // The plan is loaded first, so an unknown key throws before any validation, and its
        // project ID scopes the folder, status and custom field validators.
        TestPlanEntity testPlan = loadTestPlan(key);

        // Only these field names are accepted in the update body.
        testPlanJsonModel.addFieldValidator(new AllowedFieldsValidator("name", "objective", "folder", "customFields",
                "status", "testRuns", "issueLinks", "labels", "owner"));
        testPlanJsonModel.addFieldValidator(new FolderFieldValidator(commonServices, folderRules, "folder",
                testPlan.getProjectId(), FolderEntity.FolderType.TEST_SET));
        testPlanJsonModel.addFieldValidator(new OptionValueFieldValidator(activeObjects, "status", testPlan.getProjectId(),
                OptionValueEntity.Group.TEST_PLAN_STATUS, true));
        testPlanJsonModel.addFieldValidator(new LabelsFieldValidator("labels"));
        testPlanJsonModel.addFieldValidator(new IssueLinksFieldValidator(commonServices, "issueLinks"));
        testPlanJsonModel.addFieldValidator(new TestRunsFieldValidator(testRunDAO, "testRuns"));
        testPlanJsonModel.addFieldValidator(new CustomFieldValidator(activeObjects, "customFields",
                testPlan.getProjectId(), CustomFieldEntity.CustomFieldCategory.TEST_PLAN));

        // This runs before validateFields, so the custom field validator checks the model after
        // the plan's existing custom field values have been merged in.
        CustomFieldUtil.mergeAbsentFields(testPlan.getCustomFieldValues(), testPlanJsonModel);

        ValidationResult validationResult = testPlanJsonModel.validateFields();
        if (validationResult.hasError()) {
            return new ServiceResult(validationResult);
        }

        // Fields are transformed only after validation passes; the plan's ID is then added to the
        // data so TestPlanService knows which plan to update.
        testPlanJsonModel.transformFields();
        testPlanJsonModel.setFieldValue("id", testPlan.getID());
        testPlanService.updateTestPlan(testPlanJsonModel.getData());

        return new ServiceResult(validationResult);
    }

    public void deleteTestPlan(String testPlanKey) {
        // Uses the same key and unarchived filter as loadTestPlan, throwing NotFoundException when
        // nothing matches; only the first match's ID is deleted, passed as a one-element list.
        Query query = Query.select().from(TestPlanEntity.class).where("KEY = ? AND ARCHIVED = ?", testPlanKey, false);
        TestPlanEntity[] testPlans = activeObjects.find(TestPlanEntity.class, query);

        if (testPlans.length == 0) {
            throw new NotFoundException("Test plan not found with key " + testPlanKey);
        }

        testPlanService.deleteTestPlans(Collections.singletonList(testPlans[0].getID()));
    }

    private TestPlanEntity loadTestPlan(String key) {
        Query query = Query.select().from(TestPlanEntity.class).where("KEY = ? AND ARCHIVED = ?", key, false);
        TestPlanEntity[] testPlanEntities = activeObjects.find(TestPlanEntity.class, query);

        // An empty result throws NotFoundException; when several unarchived plans share the key,
        // the first one returned is used.
        if (testPlanEntities.length == 0) {
            throw new NotFoundException("Test plan not found with key " + key + ".");
        }

        return testPlanEntities[0];
    }

    public Map<String, Object> attachFileToTestPlan(String testPlanKey, AttachmentWriter attachmentWriter, String id) {
        // The key is passed straight through without loadTestPlan, so this class applies no
        // archive check before attaching.
        return testPlanService.attachFileToTestPlan(testPlanKey, attachmentWriter, id);
    }
}
