/*
 * Holds one row of a user export file; only the account id and email have getters, so these are
 * the only fields other code can read.
 */
package com.briledex.testmanager.service.rest.admin.dto;

public class ExportedJiraUser {
    private String accountId;
    private String email;
    private String userName;
    private String userStatus;
    private String addedToOrg;
    private String orgRole;
    private String lastSeen;

    public ExportedJiraUser() {
    }

    /**
     * Sets only the two fields that have getters; the other five stay null.
     */
    public ExportedJiraUser(String accountId, String email) {
        this.setAccountId(accountId);
        this.setEmail(email);
    }

    public String getEmail() {
        return email;
    }

    private void setEmail(String email) {
        this.email = email;
    }

    public String getAccountId() {
        return accountId;
    }

    private void setAccountId(String accountId) {
        this.accountId = accountId;
    }

}
