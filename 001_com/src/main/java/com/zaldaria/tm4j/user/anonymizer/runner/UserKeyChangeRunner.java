/*
 * Moves all data from one user key to another by calling a fixed series of per-entity handlers
 * with the same source/target pair and database accessor. The static run method builds the
 * parameter and a private instance, then chains the step methods in a set order. Each step adds
 * the error collection its handler returns to one shared collection and returns the same instance.
 * The final result step turns everything gathered into a ServiceResult, so a failure in one step
 * is reported alongside the others instead of ending the chain.
 */
package com.zaldaria.tm4j.user.anonymizer.runner;

import com.zaldaria.tm4j.user.anonymizer.entity.AttachmentHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.ChangeHistoryHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.ChangeHistoryItemHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.CommentHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.CustomFieldValueHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.FolderHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.PermissionHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.SavedFilterHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.SavedReportHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.TestCaseHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.TestCycleHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.TestPlanHandler;
import com.zaldaria.tm4j.user.anonymizer.entity.TestResultHandler;
import com.zaldaria.tm4j.user.anonymizer.utils.PropertyChangeParameter;
import com.zaldaria.tm4j.user.anonymizer.utils.ServiceOutcomeImpl;
import com.atlassian.jira.bc.ServiceResult;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

public class UserKeyChangeRunner {
    private final DatabaseAccessor databaseAccessor;
    private final PropertyChangeParameter propertyChangeParameter;
    /**
     * This collection is shared by every step and grows as each handler's errors are added, and it
     * is never cleared.
     */
    private final ErrorCollection errorCollection;

    /**
     * Private so that an instance exists only inside run, which means result is reached only at
     * the end of the chain there.
     */
    private UserKeyChangeRunner(DatabaseAccessor databaseAccessor, PropertyChangeParameter propertyChangeParameter) {
        this.databaseAccessor = databaseAccessor;
        this.propertyChangeParameter = propertyChangeParameter;
        this.errorCollection = new SimpleErrorCollection();
    }

    /**
     * The source and target keys are passed unchanged into one PropertyChangeParameter, which
     * every handler then receives.
     */
    public static ServiceResult run(
            DatabaseAccessor databaseAccessor,
            String sourceChangeParameter,
            String targetChangeParameter) {
        PropertyChangeParameter propertyChangeParameter = new PropertyChangeParameter(sourceChangeParameter, targetChangeParameter);
        UserKeyChangeRunner tm4jUserKeyChangeHandler = new UserKeyChangeRunner(databaseAccessor, propertyChangeParameter);

        // The steps run one after another in the order written, each with its own call into the
        // database accessor. The shown handlers catch RuntimeException and return errors instead,
        // so in their case a failure does not stop the later steps.
        return tm4jUserKeyChangeHandler.testCase()
                .testCycle()
                .testPlan()
                .folder()
                .attachment()
                .customFieldValue()
                .testResult()
                .changeHistory()
                .permission()
                .comment()
                .savedFilter()
                .savedReport()
                .changeHistoryItem()
                .result();
    }

    /**
     * Every step method works the same way: run one handler, merge its errors into the shared
     * collection, and return this so the next step can be chained.
     */
    private UserKeyChangeRunner testCase() {
        this.errorCollection.addErrorCollection(TestCaseHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    /**
     * TestCycleHandler works on the TEST_RUN table and also rewrites the serialized user key lists
     * stored in it.
     */
    private UserKeyChangeRunner testCycle() {
        this.errorCollection.addErrorCollection(TestCycleHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner testPlan() {
        this.errorCollection.addErrorCollection(TestPlanHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner folder() {
        this.errorCollection.addErrorCollection(FolderHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner attachment() {
        this.errorCollection.addErrorCollection(AttachmentHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner customFieldValue() {
        this.errorCollection.addErrorCollection(CustomFieldValueHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    /**
     * TestResultHandler rewrites four columns, including assignedTo and userKey.
     */
    private UserKeyChangeRunner testResult() {
        this.errorCollection.addErrorCollection(TestResultHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner changeHistory() {
        this.errorCollection.addErrorCollection(ChangeHistoryHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner permission() {
        this.errorCollection.addErrorCollection(PermissionHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner comment() {
        this.errorCollection.addErrorCollection(CommentHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner savedFilter() {
        this.errorCollection.addErrorCollection(SavedFilterHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner savedReport() {
        this.errorCollection.addErrorCollection(SavedReportHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    private UserKeyChangeRunner changeHistoryItem() {
        this.errorCollection.addErrorCollection(ChangeHistoryItemHandler.execute(this.databaseAccessor, this.propertyChangeParameter));
        return this;
    }

    /**
     * Passes every error gathered by the chain to ServiceOutcomeImpl.from, so the result holds the
     * errors of all steps together.
     */
    public ServiceResult result() {
        return ServiceOutcomeImpl.from(this.errorCollection);
    }
}
