/*
 * Links one userKey to a cloudId and an email as three independent Strings plus a row id; it does
 * not implement EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * Maps a server user key to the cloud account id and email.
 */
public class MigrationUserMapProjectionDTO {

    private Integer id;
    /**
     * Nothing here checks that userKey is unique across rows, so duplicate keys would map to more
     * than one cloudId.
     */
    private String userKey;
    private String cloudId;
    private String email;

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

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
