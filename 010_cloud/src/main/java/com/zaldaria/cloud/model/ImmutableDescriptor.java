/*
 * Declares a runtime annotation for types or packages that bundles a shared Immutables style with
 * a Jackson serialization marker.
 */
package com.zaldaria.cloud.model;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * Under this style, builders are staged, with each required attribute set through its own step,
 * and collection attribute names are depluralized.
 */
@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
@JsonSerialize
@Value.Style(
    depluralize = true,
    stagedBuilder = true,
    deepImmutablesDetection = true
)
public @interface ImmutableDescriptor {
}
