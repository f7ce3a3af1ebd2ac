/*
 * Converts ConfluencePageLinkEntity values into history strings and hands them to the shared
 * ChangeHistoryHandler. The captured original value and each new or deleted link go through the
 * same conversion, so old and new values are compared in the same form.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.service.ConfluenceAppLink;

/**
 * Records linked Confluence pages by title when a Confluence link can supply it, and by page id
 * otherwise.
 */
public class ConfluencePageLinksChangeHistoryMapper extends ChangeHistoryMapper {

    private final ConfluenceAppLink confluenceAppLink;

    public ConfluencePageLinksChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        // This two-argument form matches the constructor the field mappers call by reflection. It
        // has no Confluence link, so values recorded through it are always page ids.
        this(historyHandler, fieldName, null);
    }

    public ConfluencePageLinksChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName,
                                                  ConfluenceAppLink confluenceAppLink) {
        super(historyHandler, fieldName);
        this.confluenceAppLink = confluenceAppLink;
    }

    private String getChangeHistoryValue(Object entity) {
        if (entity == null) {
            return null;
        }
        String pageId = ((ConfluencePageLinkEntity) entity).getPageId();
        if (confluenceAppLink == null) {
            return pageId;
        }
        // A null title and any exception from the title lookup both fall back to the page id, so
        // the history item is still recorded.
        try {
            String pageTitle = confluenceAppLink.getPageTitle(pageId);
            return pageTitle == null ? pageId : pageTitle;
        } catch (Exception e) {
            return pageId;
        }
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        this.originalValue = getChangeHistoryValue(originalValue);
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        // The old value is whatever setOriginalValue captured. If it was never called the field is
        // null, so the change appears as an addition.
        historyHandler.addNewHistoryItem(fieldName, originalValue, getChangeHistoryValue(newValue));
    }

    @Override
    public void addDeletionHistoryItem(Object entity) {
        // A deletion records the link as the old value and null as the new one.
        historyHandler.addNewHistoryItem(fieldName, getChangeHistoryValue(entity), null);
    }
}
