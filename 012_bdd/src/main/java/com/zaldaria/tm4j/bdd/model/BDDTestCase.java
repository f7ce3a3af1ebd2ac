package com.zaldaria.tm4j.bdd.model;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * A test case exported as a feature file; the script is absent when the test case has none.
 */
@Value.Immutable
public interface BDDTestCase {
    String key();

    String name();

    /**
     * This is empty when the test case has no script, and building its feature then fails.
     */
    Optional<String> testScript();
}
