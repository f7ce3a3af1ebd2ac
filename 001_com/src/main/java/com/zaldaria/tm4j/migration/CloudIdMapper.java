/*
 * Functional contract that converts one server-side ID string into its cloud counterpart.
 */
package com.zaldaria.tm4j.migration;

@FunctionalInterface
public interface CloudIdMapper {
    String mapId(String serverId);
}
