/*
 * Declares a marker annotation with no members, visible only inside this package.
 */
package com.zaldaria.cloud.jira;

@interface AllowNulls {
}
