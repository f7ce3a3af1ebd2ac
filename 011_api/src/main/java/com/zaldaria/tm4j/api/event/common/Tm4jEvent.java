package com.zaldaria.tm4j.api.event.common;

/**
 * Marker interface to group all TM4J events
 */
public interface Tm4jEvent {}
