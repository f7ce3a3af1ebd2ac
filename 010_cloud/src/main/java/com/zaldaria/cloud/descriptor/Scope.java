/*
 * Scope constants for the descriptor's scope set, serialized by constant name by default.
 */
package com.zaldaria.cloud.descriptor;

public enum Scope {
	READ, WRITE, DELETE, PROJECT_ADMIN, ADMIN, ACT_AS_USER
}
