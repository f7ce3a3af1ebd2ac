/*
 * Records who made a change (userKey), what it applies to (source and sourceId), what kind it is
 * (type) and when. Item rows refer back to an entry through their changeHistoryId, which matches
 * this id. getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

import java.util.Date;

/**
 * A change history entry; the changed fields are its items.
 */
public class ChangeHistoryProjectionDTO implements EntityWithId {

    private Integer id;
    private String userKey;
    private String source;
    private Integer sourceId;
    private String type;
    private Date historyDate;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this entry
     * too.
     */
    public Date getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(Date historyDate) {
        this.historyDate = historyDate;
    }
}
