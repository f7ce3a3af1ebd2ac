/*
 * Account kinds; by default Jackson reads each constant by its exact lowercase name.
 */
package com.zaldaria.cloud.model;

public enum AccountType
{
    atlassian,
    app,
    customer
}
