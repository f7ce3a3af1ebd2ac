/*
 * Checks a list of issue keys by resolving each one through CommonServices and reports every key
 * that resolves to no ID. validate stores each resolved ID in issueIdCache, null included.
 * transformValue reads only that cache, so validate must run before it on the same instance.
 * transformValue then replaces the field with traceLinks, a list of maps each holding an issueId,
 * and drops keys with no cached ID.
 */
package com.briledex.testmanager.service.validation.fieldvalidator;

import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IssueLinks validator that resolves issue keys to issue IDs and validates all of them exist.
 */
public class IssueLinksFieldValidator extends StringListFieldValidator {
    private final CommonServices commonServices;
    /**
     * Filled only in validateExistingIssues; no method here removes entries, so results of earlier
     * validate calls stay in it.
     */
    private final HashMap<String, String> issueIdCache = new HashMap<>();

    public IssueLinksFieldValidator(CommonServices commonServices, String fieldName) {
        super(fieldName);
        this.commonServices = commonServices;
    }

    @Override
    public ValidationResult validate(JsonModel model) {
        ValidationResult validationResult = super.validate(model);
        if (validationResult.hasError()) {
            return validationResult;
        }
        Object value = model.getField(fieldName);
        if (value == null) {
            return validationResult;
        }
        @SuppressWarnings("unchecked")
        List<String> issueKeys = (List<String>) value;
        return validateExistingIssues(validationResult, issueKeys);
    }

    @Override
    public void transformValue(JsonModel model) {
        Object value = model.getField(fieldName);
        if (value == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<String> issueKeys = (List<String>) value;
        List<Map<String, Object>> issueLinks = new ArrayList<>();
        for (String issueKey : issueKeys) {
            // A null here covers both keys that failed to resolve and keys never validated, and
            // neither gets a link. Example: keys [A-1, X-9] with only A-1 resolved yield one link.
            String issueId = issueIdCache.get(issueKey);
            if (issueId == null) {
                continue;
            }
            issueLinks.add(CollectionUtils.newHashMap("issueId", issueId));
        }
        model.transformField(fieldName, "traceLinks", issueLinks);
    }

    private ValidationResult validateExistingIssues(ValidationResult validationResult, List<String> issueKeys) {
        // Calls the service once per key, duplicates included, and keeps going after a miss, so
        // every missing key gets its own message.
        for (String issueKey : issueKeys) {
            String issueId = commonServices.getIssueId(issueKey);
            this.issueIdCache.put(issueKey, issueId);
            if (issueId == null) {
                validationResult.addInexistentValueMessage(this.fieldName, issueKey, null);
            }
        }
        return validationResult;
    }
}
