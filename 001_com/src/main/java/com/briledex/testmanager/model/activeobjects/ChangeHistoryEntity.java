/*
 * Active Objects entity for one change-history record. It stores which kind of object changed
 * (source) and that object's id, the kind of change, when it happened and the user key behind it.
 * The individual field changes are ChangeHistoryItemEntity rows that point back to this record.
 */
package com.briledex.testmanager.model.activeobjects;

import java.util.Date;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("ChangeHistory")
@Indexes({
    // Composite index on source then source id, so all rows for one object of one source kind can
    // be found without a full scan.
    @Index(name = "Source_SourceId", methodNames = { "getSource", "getSourceId" })
})
public interface ChangeHistoryEntity extends Entity {

    public enum HistorySource {
        TEST_PLAN,
        TEST_RUN,
        TEST_CASE
    }

    public enum HistoryType {
        CREATE,
        UPDATE,
        ARCHIVE,
        UNARCHIVE,
        ATTACHMENT,
        ISSUE,
        TEST_CASE,
        CONFLUENCE_PAGE
    }

    // Active Objects fills this from the item rows whose getChangeHistory refers back to this
    // record.
    @OneToMany(reverse = "getChangeHistory")
    public ChangeHistoryItemEntity[] getChangeHistoryItems();

    public HistorySource getSource();

    public void setSource(HistorySource source);

    public Integer getSourceId();

    public void setSourceId(Integer sourceId);

    public HistoryType getType();

    public void setType(HistoryType type);

    public Date getHistoryDate();

    public void setHistoryDate(Date historyDate);

    public String getUserKey();

    public void setUserKey(String userKey);

}
