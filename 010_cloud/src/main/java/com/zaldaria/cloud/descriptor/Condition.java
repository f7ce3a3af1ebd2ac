/*
 * Marker type with no methods; CompositeCondition nests these into AND/OR trees.
 */
package com.zaldaria.cloud.descriptor;

public interface Condition {}
