/*
 * Holds one dotted key string for the tester role id.
 */
package com.zaldaria.tm4j.common.constant;

public class RoleConstant {

    public static final String TESTER_ROLE_ID_KEY = "com.briledex.testmanager.tester-role-id";

}
